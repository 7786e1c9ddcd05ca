package calsalio.graphic2d;

import static org.junit.Assert.*;

import calsalio.stubs.Play;
import calsalio.system.ObjectsCache;
import calsalio.urc.AppActivity;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.nio.IntBuffer;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TexturesTest {

	private Play game;

	@Before
	public void toMenus() {
		game = new Play();
		game.start(480, 320);
		game.step("fire");
		game.step("ok");
		game.step("ok");
	}

	private static String sizes(CGTexture t) {
		return t.GetX() + " " + t.GetY() + " " + t.GetWidth() + " " + t.GetHeight() + " " + t.GetFullWidth() + " " + t.GetFullHeight();
	}

	// The shipped atlas loads whole: a line of menu1.txt an entry, inside the 512x512 sheet; every menu image exists.
	@Test
	public void menuAtlasLoadsWhole() throws Exception {
		assertEquals("MainMenu [entry 0]", game.screenName());
		List<String> lines = new BufferedReader(new InputStreamReader(AppActivity.context.getAssets().open("menu1.txt"))).lines().collect(Collectors.toList());
		CGPackedTexture atlas = new CGPackedTexture();
		atlas.LoadFrom("/menu1.txt", "/menu1.png");
		assertEquals(lines.size(), atlas.m_vector.size());
		for (int i = 0; i < lines.size(); i++) {
			PackedTextureData e = atlas.m_vector.get(i);
			assertEquals("/" + lines.get(i).replace(" = ", ".png "), e.szName + " " + e.x + " " + e.y + " " + e.w + " " + e.h);
			assertSame(atlas.GetTexture(), e.ownTexture);
			assertTrue(e.szName, e.x + e.w <= 512 && e.y + e.h <= 512 && atlas.GetTexture().GetWidth() == 512);
		}
		for (Field f : ObjectsCache.class.getFields())
			for (Object o : f.getType().isArray() ? (Object[]) f.get(null) : new Object[] { f.get(null) })
				assertNotNull(f.getName(), o);
	}

	// A whole texture starts at 0 and is its own full size; an atlas entry has its place and the sheet's size.
	@Test
	public void sizesAndOffsets() {
		assertEquals("0 0 256 128 256 128", sizes(TextureManager.AddTexture("/logo1.png")));
		assertEquals("322 358 72 28 512 512", sizes(ObjectsCache.menuSbOK));
	}

	// Lookup takes an atlas entry, then a loaded texture, then the file; AddTexture caches all but a missing file; the splash deleted its logo from both.
	@Test
	public void lookupOrderAndCache() {
		assertNull(TextureManager.Find("/logo1.png"));
		assertNull(TextureManager.FindAndroidTexture("/logo1.png"));
		assertSame(TextureManager.FindAndroidTexture("/kimberly.png"), TextureManager.CreateTexture("/kimberly.png").texture);
		assertSame(TextureManager.CreateTexture("/car_2.png").texture, TextureManager.FindAndroidTexture("/car_2.png"));
		CGPackedTexture extra = TextureManager.CreatePackedTexture("/menu1.txt", "/menu1.png");
		PackedTextureData e = new PackedTextureData();
		e.szName = "/kimberly.png";
		extra.m_vector.add(e);
		try {
			assertSame(e, TextureManager.CreateTexture("/kimberly.png").packedData);
		} finally {
			extra.m_vector.remove(e);
		}
		assertSame(TextureManager.AddTexture("/blocked.png"), TextureManager.AddTexture("/blocked.png"));
		assertNull(TextureManager.AddTexture("/missing.png"));
		assertNull(TextureManager.Find("/missing.png"));
	}

	// Freed textures come back on lookup; a new GL surface reloads every texture, the atlas's too, with new ids.
	@Test
	public void freeAndRestore() {
		CGAndroidTexture font = TextureManager.FindAndroidTexture("/kimberly.png"), sheet = ObjectsCache.menuSbOK.GetTexture();
		int id = font.m_TextureID[0];
		TextureManager.FreeAndroidTextures();
		assertTrue(font.IsEmpty());
		assertSame(font, TextureManager.FindAndroidTexture("/kimberly.png"));
		assertNotEquals(id, font.m_TextureID[0]);
		int fontId = font.m_TextureID[0], sheetId = sheet.m_TextureID[0];
		game.renderer.onSurfaceCreated(game.gl, null);
		assertNotEquals(fontId, font.m_TextureID[0]);
		assertNotEquals(sheetId, sheet.m_TextureID[0]);
		assertTrue(game.drawnTexts().contains("Free trial"));
	}

	// Every upload hands GL the whole image from its first pixel; an empty texture freed comes back with its color.
	@Test
	public void uploadsStartAtFirstPixel() {
		RecordingGL gl = RecordingGL.install();
		new CGAndroidTexture().LoadTexture("/logo1.png");
		new CGAndroidTexture().LoadFilteredTexture("/logo1.png");
		CGAndroidTexture empty = new CGAndroidTexture();
		empty.CreateEmptyTexture(4, 2, 0xff00ff00, "empty");
		empty.Free();
		empty.Activate();
		assertEquals(256 * 128 * 4, gl.images.get(0).remaining());
		assertEquals(256 * 128 * 4, gl.images.get(1).remaining());
		for (int i = 2; i < 4; i++) {
			assertEquals(8, gl.images.get(i).remaining());
			assertEquals(0xff00ff00, ((IntBuffer) gl.images.get(i)).get());
		}
		assertFalse(empty.IsEmpty());
	}
}
