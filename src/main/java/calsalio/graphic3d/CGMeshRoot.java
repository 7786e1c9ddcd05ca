package calsalio.graphic3d;

/**
 * The top of a mesh hierarchy; its global matrix places the whole model.
 */
public class CGMeshRoot extends CGMesh {
	public float[] m_GlobalMatrix = MatrixF44.Identity();
}
