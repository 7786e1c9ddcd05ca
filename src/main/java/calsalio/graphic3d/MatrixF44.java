package calsalio.graphic3d;

/**
 * 4x4 matrices as 16 floats, rows of four with the translation in 12..14.
 */
public class MatrixF44 {

	public static void CopyMatrix(float[] src, float[] dst) {
		System.arraycopy(src, 0, dst, 0, 16);
	}

	/**
	 * out = a * b: a point moved by a, then by b.
	 */
	public static void MultiplyMatrixes(float[] a, float[] b, float[] out) {
		float[] result = new float[16];
		for (int row = 0; row < 4; row++)
			for (int col = 0; col < 4; col++)
				for (int k = 0; k < 4; k++)
					result[row * 4 + col] += a[row * 4 + k] * b[k * 4 + col];
		CopyMatrix(result, out);
	}

	public static float[] Identity() {
		return new float[] { 1, 0, 0, 0, 0, 1, 0, 0, 0, 0, 1, 0, 0, 0, 0, 1 };
	}
}
