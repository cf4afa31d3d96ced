/*
 * Single-method callback that receives one path as a string.
 */
package cybeVo.asPerMag.creInSe.concreteScreenMouse;

public interface ScanCallback {
	public void onPath(String path);
}
