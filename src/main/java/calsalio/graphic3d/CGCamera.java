package calsalio.graphic3d;

/**
 * The camera's rotation that turns billboards to face it; identity until a camera sets it.
 */
public class CGCamera {
	public static float[] m_BillboardMatrix = MatrixF44.Identity();
}
