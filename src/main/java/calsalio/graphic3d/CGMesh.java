/*
 * Base node of a mesh hierarchy: each node holds an optional list of children, per-frame animation
 * matrices, a bit-flag word and a current transform. SetPosition walks the tree from a node down.
 * It builds each node's current matrix from its frame (or its initial matrix) combined with the
 * parent's current matrix, or with the root's global matrix at the top, so a parent is updated
 * before its children. Flag, texture, frame-count and teardown helpers recurse over the same child
 * lists, treating a null list as a leaf.
 */
package calsalio.graphic3d;

import calsalio.graphic2d.CGAndroidTexture;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.Vector;

public class CGMesh 
{
	public static final int eType_Node = 1;
	public static final int eType_Joint = 2;
	public static final int eType_Slot = 3;
	public static final int eType_Camera = 4;

	/**
	 * A bit in m_dwFlags; SetVisible sets or clears it on this node only, SetFlagsChild on the
	 * whole subtree.
	 */
	public static final int eFlag_Unvisible = 0x1000;

	public static final int EMesh_Render = 1;
	public static final int EMesh_Shadow = 2;
	public static final int EMesh_Billboard = 4;
	public static final int EMesh_Skin = 8;

	public static float SCALE_SIZE = 1.0f;

	protected String m_szName;
	protected int m_nMeshType;
	protected CGMesh m_pParentMesh;
	protected CGMeshRoot m_pMeshRoot;
	public Vector<CGMesh> m_arrChildMeshes;
	public Vector<SAnimation> m_arrAnimation = null;
	protected int m_dwFlags;
	protected float m_fAlfa = 1.0f;
	
	/**
	 * Used by SetPosition when the node has no frames, so it must be set by then; m_CurrentMatrix
	 * is allocated at construction because children read it.
	 */
	public float[] m_InitMatrix = null;
	public float[] m_CurrentMatrix = null;
	
	public class SAnimation
	{
		float [] matrix = null;
		
		public SAnimation() 
		{
			matrix = new float[16];
		}
	}

	public CGMesh() 
	{
		m_arrChildMeshes = null;
		m_arrAnimation = null;

		m_InitMatrix = null;
		m_CurrentMatrix = new float[16];
	}

	void SetName(String name) 
	{
		m_szName = name;
	}

	String GetName() 
	{
		return m_szName;
	}

	public int GetType() 
	{
		return m_nMeshType;
	}

	public void SetVisible(boolean visible) 
	{
		if (visible) 
			ClearFlags(eFlag_Unvisible);
		else 
			SetFlags(eFlag_Unvisible);
	}

	public void SetFlags(int nF) 
	{
		m_dwFlags |= nF;
	}

	public void ClearFlags(int nF) 
	{
		m_dwFlags &= ~nF;
	}

	/**
	 * Applies to the whole subtree. A node with a null child list is a leaf.
	 */
	public void SetFlagsChild(int nF) 
	{
		m_dwFlags |= nF;
		int nS = (m_arrChildMeshes == null) ? 0 : m_arrChildMeshes.size();
		for (int i=0; i<nS; i++)
			m_arrChildMeshes.elementAt(i).SetFlagsChild(nF);
	}

	public void ClearFlagsChild(int nF) 
	{
		m_dwFlags &= ~nF;
		int nS = (m_arrChildMeshes == null) ? 0 : m_arrChildMeshes.size();
		for (int i=0; i<nS; i++)
			m_arrChildMeshes.elementAt(i).ClearFlagsChild(nF);
	}

	public int GetFlags() 
	{
		return m_dwFlags;
	}

	public void SetAlfa(float alfa) 
	{
		m_fAlfa = alfa;
	}

	public int LoadObject(DataInputStream dis, CGMesh pParent, CGMesh pRootParent) throws IOException 
	{
		return 0;
	}

	public int QuickRender(boolean bTexture) 
	{
		return 0;
	}

	public CGMeshRoot GetMeshRoot() 
	{
		return m_pMeshRoot;
	}

	public void SetMeshRoot(CGMeshRoot root) 
	{
		m_pMeshRoot = root;
	}

	public CGMesh GetParent() 
	{
		return m_pParentMesh;
	}

	public void SetParent(CGMesh parent) 
	{
		m_pParentMesh = parent;
	}

	public CGMesh FindInsideByName(String strName, int nLength) 
	{
		CGMesh pM = this;
		// Depth-first search: this node wins on an equal name, otherwise the first match among the
		// children in list order; null when nothing matches.
		if (m_szName.intern() != strName.intern()) {
			if (m_arrChildMeshes != null) {
				int nS = m_arrChildMeshes.size();
				for (int i=0; i<nS; i++) {
					CGMesh pMesh = m_arrChildMeshes.elementAt(i);
					pM = pMesh.FindInsideByName(strName, nLength);
					if (pM != null)
						return pM;
				}
				pM = null;
			} else
				pM = null;
		}
		return pM;
	}

	public int GetMyAnimationSize() 
	{
		return (m_arrAnimation == null) ? 0 : m_arrAnimation.size();
	}

	public int GetAnimationSize() 
	{
		// Largest frame count in the subtree: with 3 frames here and children holding 5 and 2, the
		// result is 5.
		int nAnimSize = 0;
		int nS = (m_arrChildMeshes == null) ? 0 : m_arrChildMeshes.size();
		for (int i=0; i<nS; i++) {
			int nA = m_arrChildMeshes.elementAt(i).GetAnimationSize();
			if (nA > nAnimSize)
				nAnimSize = nA;
		}
		return Math.max(GetMyAnimationSize(), nAnimSize);
	}

	public void SetMainTexture(CGAndroidTexture pT) 
	{
		int nS = (m_arrChildMeshes == null) ? 0 : m_arrChildMeshes.size();
		for (int i=0; i<nS; i++)
			m_arrChildMeshes.elementAt(i).SetMainTexture(pT);
	}

	public void SetMainTextureNoChild(CGAndroidTexture pT) 
	{
		
	}

	public void Destroy() 
	{
		int nS = (m_arrChildMeshes == null) ? 0 : m_arrChildMeshes.size();
		// Children are torn down before the list is emptied, then the links to parent and root are
		// cleared.
		for (int i=0; i<nS; i++)
			m_arrChildMeshes.get(i).Destroy();
		if (m_arrChildMeshes != null)
			m_arrChildMeshes.removeAllElements();
		if (m_arrAnimation != null)
			m_arrAnimation.removeAllElements();
		m_pParentMesh = null;
		m_pMeshRoot = null;
	}

	public int SetPosition(int iFrameNr) 
	{
		
		int nA = iFrameNr;
		// Clamps to the last frame: with 10 frames, frame 15 becomes 9. With no frames the index
		// becomes -1 and the initial matrix is used, as for any negative frame.
		if (nA >= this.GetMyAnimationSize())
			nA = this.GetMyAnimationSize() - 1;
		
		float [] currMatrix = new float[16];
		
		if (nA >= 0)
			MatrixF44.CopyMatrix(m_arrAnimation.elementAt(nA).matrix, currMatrix);
		else
			MatrixF44.CopyMatrix(m_InitMatrix, currMatrix);
		
		if (m_pParentMesh != null) 
			MatrixF44.MultiplyMatrixes(currMatrix, m_pParentMesh.m_CurrentMatrix, m_CurrentMatrix);
		else
			MatrixF44.MultiplyMatrixes(currMatrix, m_pMeshRoot.m_GlobalMatrix, m_CurrentMatrix);
		

		// Children get the original frame number and clamp it to their own frame count; they run
		// after this node's matrix is set because they read it as their parent's.
		if (m_arrChildMeshes != null) {
			int nS = m_arrChildMeshes.size();
			for (int i=0; i<nS; i++) 
				m_arrChildMeshes.elementAt(i).SetPosition(iFrameNr);
			return 1;
		}

		return 1;
	}
}
