package calsalio.graphic3d;

import static org.junit.Assert.*;

import calsalio.graphic2d.CGAndroidTexture;
import calsalio.graphic2d.RecordingGL;

import java.util.Arrays;
import java.util.Vector;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MeshTest {

	private static final float[] I = MatrixF44.Identity();
	// A 90 degree turn about z.
	private static final float[] RZ = { 0, 1, 0, 0, -1, 0, 0, 0, 0, 0, 1, 0, 0, 0, 0, 1 };

	private static float[] mv(float[] m, float x, float y, float z) {
		m = m.clone();
		m[12] = x;
		m[13] = y;
		m[14] = z;
		return m;
	}

	// A named node with a child list, under its parent, with these frames.
	private static CGMesh node(String name, CGMesh parent, float[]... frames) {
		CGMesh m = new CGMesh();
		m.SetName(name);
		m.m_arrChildMeshes = new Vector<>();
		m.m_arrAnimation = new Vector<>();
		for (float[] f : frames) {
			CGMesh.SAnimation a = m.new SAnimation();
			a.matrix = f;
			m.m_arrAnimation.add(a);
		}
		if (parent != null) {
			m.SetParent(parent);
			parent.m_arrChildMeshes.add(m);
		}
		return m;
	}

	private static void at(CGMesh m, float x, float y, float z) {
		assertArrayEquals(new float[] { x, y, z }, Arrays.copyOfRange(m.m_CurrentMatrix, 12, 15), 0);
	}

	// Flags set or cleared reach the node's subtree only; SetVisible changes only its bit.
	@Test
	public void visibilityFlagsFollowSubtree() {
		CGMesh root = node("root", null), a = node("a", root), b = node("b", a), c = node("c", root);
		root.SetFlagsChild(CGMesh.eFlag_Unvisible);
		a.ClearFlagsChild(CGMesh.eFlag_Unvisible);
		assertEquals("4096 4096 0 0", root.GetFlags() + " " + c.GetFlags() + " " + a.GetFlags() + " " + b.GetFlags());
		b.SetFlags(CGMesh.EMesh_Shadow);
		b.SetVisible(false);
		assertEquals(CGMesh.EMesh_Shadow | CGMesh.eFlag_Unvisible, b.GetFlags());
		b.SetVisible(true);
		assertEquals(CGMesh.EMesh_Shadow, b.GetFlags());
	}

	// FindInsideByName searches depth first, within the node's own subtree.
	@Test
	public void findByNameDepthFirst() {
		CGMesh root = node("root", null), a = node("a", root), deep = node("wheel", a);
		node("wheel", root);
		assertSame(deep, root.FindInsideByName(new String("wheel"), 5));
		assertSame(root, root.FindInsideByName("root", 4));
		assertNull(a.FindInsideByName("root", 4));
		assertNull(root.FindInsideByName("door", 4));
	}

	// The animation length is the longest frame count anywhere in the subtree.
	@Test
	public void animationSizeOverSubtree() {
		CGMesh root = node("root", null, new float[2][16]), a = node("a", root), b = node("b", root, new float[5][16]);
		node("deep", a, new float[20][16]);
		assertEquals("20 20 5", root.GetAnimationSize() + " " + a.GetAnimationSize() + " " + b.GetAnimationSize());
	}

	// A bare node (no child list, no frames) is a leaf: flags and the animation size pass it, Destroy takes the tree apart.
	@Test
	public void bareNodeIsLeaf() {
		CGMesh root = node("root", null, new float[3][16]), a = node("a", root), leaf = new CGMesh();
		leaf.SetParent(a);
		a.m_arrChildMeshes.add(leaf);
		root.SetFlagsChild(CGMesh.eFlag_Unvisible);
		assertEquals(CGMesh.eFlag_Unvisible, leaf.GetFlags());
		assertEquals(3, root.GetAnimationSize());
		root.Destroy();
		assertNull(leaf.GetParent());
		assertNull(a.GetParent());
		assertTrue(root.m_arrChildMeshes.isEmpty());
	}

	// A node's frame is moved by its parent's matrix (the top's by the root's); frames clamp at the end; no frames: the init matrix.
	@Test
	public void setPositionComposesFrames() {
		CGMeshRoot r = new CGMeshRoot();
		r.m_GlobalMatrix = mv(RZ, 100, 0, 0);
		CGMesh top = node("top", null, mv(I, 1, 0, 0), mv(I, 2, 0, 0));
		top.SetMeshRoot(r);
		CGMesh child = node("child", top, mv(I, 0, 10, 0), mv(I, 0, 20, 0), mv(I, 0, 30, 0)), still = node("still", top);
		still.m_InitMatrix = mv(I, 0, 0, 5);
		top.SetPosition(0);
		at(top, 100, 1, 0);
		at(child, 90, 1, 0);
		at(still, 100, 1, 5);
		top.SetPosition(7);
		at(top, 100, 2, 0);
		at(child, 70, 2, 0);
		assertArrayEquals(mv(RZ, 70, 2, 0), child.m_CurrentMatrix, 0);
	}

	// MultiplyMatrixes(a, b) moves by a first, then by b.
	@Test
	public void multiplyOrder() {
		float[] out = new float[16];
		MatrixF44.MultiplyMatrixes(mv(I, 1, 0, 0), RZ, out);
		assertArrayEquals(mv(RZ, 0, 1, 0), out, 0);
		MatrixF44.MultiplyMatrixes(RZ, mv(I, 1, 0, 0), out);
		assertArrayEquals(mv(RZ, 1, 0, 0), out, 0);
	}

	// A billboard is drawn with the camera's billboard matrix, the point at 12..14.
	@Test
	public void billboardUsesCameraMatrixAtPoint() {
		RecordingGL gl = RecordingGL.install();
		CGAndroidTexture t = new CGAndroidTexture();
		t.CreateEmptyTexture(8, 8, 0, "t");
		CGCamera.m_BillboardMatrix = mv(RZ, 7, 8, 9);
		try {
			CGBillboard.Init();
			CGBillboard.Create(0.5f);
			CGBillboard.Render(t, 1, 2, 3, 1, 1, 1, 1);
		} finally {
			CGCamera.m_BillboardMatrix = MatrixF44.Identity();
		}
		assertArrayEquals(mv(RZ, 1, 2, 3), gl.matrices.get(0), 0);
	}
}
