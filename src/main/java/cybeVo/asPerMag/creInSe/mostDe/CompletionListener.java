/*
 * Single-method callback that signals finished work, with no arguments.
 */
package cybeVo.asPerMag.creInSe.mostDe;

public interface CompletionListener {
	public void onDone();
}
