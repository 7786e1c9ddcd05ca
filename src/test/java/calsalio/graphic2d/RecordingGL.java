package calsalio.graphic2d;

import calsalio.stubs.StandInGL;
import calsalio.system.OpenGLRenderer;

import java.lang.reflect.Proxy;
import java.nio.Buffer;
import java.nio.FloatBuffer;
import java.util.ArrayList;
import java.util.List;

import javax.microedition.khronos.opengles.GL11;

// Test helper: the stand-in GL (texture ids, empty answers) as OpenGLRenderer.GL, recording the vertex and UV buffers at each draw, loaded matrices and uploaded images.
public class RecordingGL {
	public final List<float[]> vertices = new ArrayList<>(), uvs = new ArrayList<>(), matrices = new ArrayList<>();
	public final List<Buffer> images = new ArrayList<>();
	private FloatBuffer vertexPointer, uvPointer;

	public static RecordingGL install() {
		RecordingGL r = new RecordingGL();
		GL11 standIn = StandInGL.create();
		OpenGLRenderer.GL = (GL11) Proxy.newProxyInstance(GL11.class.getClassLoader(), new Class<?>[] { GL11.class }, (p, m, a) -> {
			String n = m.getName();
			if (n.equals("glVertexPointer") && a[3] instanceof FloatBuffer)
				r.vertexPointer = (FloatBuffer) a[3];
			else if (n.equals("glTexCoordPointer") && a[3] instanceof FloatBuffer)
				r.uvPointer = (FloatBuffer) a[3];
			else if (n.equals("glTexImage2D"))
				r.images.add(((Buffer) a[8]).duplicate());
			else if (n.equals("glLoadMatrixf") && a[0] instanceof float[])
				r.matrices.add(((float[]) a[0]).clone());
			else if (n.equals("glDrawArrays")) {
				r.vertices.add(copy(r.vertexPointer));
				r.uvs.add(copy(r.uvPointer));
			}
			return m.invoke(standIn, a);
		});
		return r;
	}

	private static float[] copy(FloatBuffer b) {
		if (b == null)
			return null;
		float[] f = new float[b.capacity()];
		// Reads from a duplicate at position 0, so the whole capacity is copied and the caller's
		// buffer position is left as it was.
		b.duplicate().position(0).get(f);
		return f;
	}
}
