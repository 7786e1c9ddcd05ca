package calsalio.graphic2d;

import static calsalio.graphic2d.Graphic2D.*;
import static org.junit.Assert.*;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class Graphic2DTest {

	private RecordingGL gl;

	@Before
	public void view() {
		gl = RecordingGL.install();
		Prepare2DView(480, 320);
	}

	private static CGAndroidTexture texture(int w, int h) {
		CGAndroidTexture t = new CGAndroidTexture();
		t.CreateEmptyTexture(w, h, 0, "t");
		return t;
	}

	// A 32x16 entry at (64,32) of a 256x128 atlas.
	private static CGTexture atlasEntry() {
		PackedTextureData e = new PackedTextureData();
		e.x = 64;
		e.y = 32;
		e.w = 32;
		e.h = 16;
		e.ownTexture = texture(256, 128);
		return CGTexture.createImage(e);
	}

	// The last quad drawn (corners in strip order) and its UVs.
	private void drawn(float x1, float y1, float x2, float y2, float u1, float v1, float u2, float v2) {
		assertArrayEquals(new float[] { x1, y1, x1, y2, x2, y1, x2, y2 }, gl.vertices.get(gl.vertices.size() - 1), 0);
		assertArrayEquals(new float[] { u1, v1, u1, v2, u2, v1, u2, v2 }, gl.uvs.get(gl.uvs.size() - 1), 0);
	}

	private void line(float... xy) {
		assertArrayEquals(xy, Arrays.copyOf(gl.vertices.get(gl.vertices.size() - 1), 4), 0);
	}

	// The clip cuts an image partly outside it and its UVs in proportion; one wholly outside has no area.
	@Test
	public void clipCutsImageAndItsUVs() {
		CGAndroidTexture t = texture(40, 40);
		SetClip(20, 10, 100, 100);
		DrawImage(t, 10, 0, TOP | LEFT);
		drawn(20, 10, 50, 40, .25f, .25f, 1, 1);
		DrawImage(t, 100, 90, TOP | LEFT);
		drawn(100, 90, 120, 110, 0, 0, .5f, .5f);
		DrawImage(t, 200, 200, TOP | LEFT);
		drawn(0, 0, 0, 0, 0, 0, 0, 0);
	}

	// Anchors place an atlas entry around the point; its UVs are its rectangle in the atlas.
	@Test
	public void anchorsPlaceAtlasEntry() {
		CGTexture t = atlasEntry();
		SetClip(0, 0, 480, 320);
		DrawImage(t, 100, 100, HCENTER | VCENTER);
		drawn(84, 92, 116, 108, .25f, .25f, .375f, .375f);
		DrawImage(t, 100, 100, RIGHT | BOTTOM);
		drawn(68, 84, 100, 100, .25f, .25f, .375f, .375f);
		DrawImage(t, 100, 100, TOP | LEFT);
		drawn(100, 100, 132, 116, .25f, .25f, .375f, .375f);
	}

	// DrawRegion takes a part of the entry; HMIRROR swaps its U ends, VMIRROR its V ends.
	@Test
	public void regionMirroringSwapsUVs() {
		CGTexture t = atlasEntry();
		SetClip(0, 0, 480, 320);
		float u1 = 72 / 256f, u2 = 88 / 256f;
		DrawRegion(t, 8, 0, 16, 16, TRANS_NONE, 10, 10, TOP | LEFT);
		drawn(10, 10, 26, 26, u1, .25f, u2, .375f);
		DrawRegion(t, 8, 0, 16, 16, HMIRROR, 10, 10, TOP | LEFT);
		drawn(10, 10, 26, 26, u2, .25f, u1, .375f);
		DrawRegion(t, 8, 0, 16, 16, VMIRROR, 10, 10, TOP | LEFT);
		drawn(10, 10, 26, 26, u1, .375f, u2, .25f);
	}

	// Cohen-Sutherland: region codes; a crossing line, either way round, is cut at the clip, an outside one not drawn.
	@Test
	public void linesAreClipped() {
		assertEquals(0, computeOutCode(50, 50, 0, 0, 100, 100));
		assertEquals(LEFT, computeOutCode(-1, 50, 0, 0, 100, 100));
		assertEquals(BOTTOM, computeOutCode(50, -1, 0, 0, 100, 100));
		assertEquals(LEFT | TOP, computeOutCode(-1, 101, 0, 0, 100, 100));
		SetClip(0, 0, 200, 40);
		DrawLine(0, 0, 100, 50);
		line(0, 0, 80, 40);
		DrawLine(-50, 20, 250, 20);
		line(0, 20, 200, 20);
		DrawLine(100, 50, 0, 0);
		line(80, 40, 0, 0);
		DrawLine(-50, 30, 20, 100);
		assertEquals(3, gl.vertices.size());
	}

	// A clip of zero width or height draws nothing.
	@Test
	public void zeroClipDrawsNothing() {
		SetClip(0, 0, 0, 320);
		DrawImage(texture(40, 40), 10, 10, TOP | LEFT);
		DrawImage(atlasEntry(), 10, 10, TOP | LEFT);
		DrawRegion(atlasEntry(), 0, 0, 8, 8, TRANS_NONE, 10, 10, TOP | LEFT);
		SetClip(0, 0, 480, 0);
		DrawLine(0, 0, 10, 10);
		assertEquals(0, gl.vertices.size());
	}
}
