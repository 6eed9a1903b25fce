/*
 * Tests UploadEngine.upload against a mocked multipart POST built from a string. The file part is
 * saved under the given name plus the client file's extension, and failing calls are checked by
 * their message. post builds a new request for every call because its stream is used up once read.
 */
package br.com.brivavel.generico.jspupload;

import static org.junit.Assert.*;
import static org.mockito.Mockito.*;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import javax.servlet.ReadListener;
import javax.servlet.ServletInputStream;
import javax.servlet.http.HttpServletRequest;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class UploadEngineTest {
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	/** A multipart post with a plain field and a file input sending arquivo (client name). */
	static HttpServletRequest post(String arquivo) throws Exception {
		String corpo = "--B\r\nContent-Disposition: form-data; name=\"obs\"\r\n\r\nfoto do cliente\r\n"
				+ "--B\r\nContent-Disposition: form-data; name=\"arquivo\"; filename=\"" + arquivo + "\"\r\n"
				+ "Content-Type: image/jpeg\r\n\r\nconteudo da foto\r\n--B--\r\n";
		// ISO-8859-1 writes one byte per char, so corpo.length() is also the byte count reported
		// as content length.
		ByteArrayInputStream bytes = new ByteArrayInputStream(corpo.getBytes(StandardCharsets.ISO_8859_1));
		HttpServletRequest request = mock(HttpServletRequest.class);
		when(request.getMethod()).thenReturn("POST");
		when(request.getContentType()).thenReturn("multipart/form-data; boundary=B");
		when(request.getContentLength()).thenReturn(corpo.length());
		when(request.getInputStream()).thenReturn(new ServletInputStream() {
			public int read() {
				return bytes.read();
			}

			public boolean isFinished() {
				// Reports finished once every byte of the body has been read.
				return bytes.available() == 0;
			}

			public boolean isReady() {
				return true;
			}

			public void setReadListener(ReadListener l) {
			}
		});
		return request;
	}

	/**
	 * Returns null when the upload succeeds and the exception's message otherwise, so each failure
	 * case fits in a single assertEquals.
	 */
	static String erro(HttpServletRequest request, String path, String nome, String criaPasta) {
		try {
			UploadEngine.upload(request, path, nome, criaPasta);
			return null;
		} catch (Exception e) {
			return e.getMessage();
		}
	}

	@Test
	public void gravaOArquivoComONomeDadoNaPastaCriada() throws Exception {
		String pasta = tmp.getRoot() + "/fotos/cliente/";
		// A client path with backslashes still yields 123.jpg. The folder did not exist before
		// this call, and afterwards it exists and holds only that file.
		UploadEngine.upload(post("C:\\Users\\ana\\foto.jpg"), pasta, "123");
		assertEquals("conteudo da foto", new String(Files.readAllBytes(new File(pasta + "123.jpg").toPath()), StandardCharsets.ISO_8859_1));
		assertEquals(1, new File(pasta).list().length);

		assertEquals("O arquivo 123.jpg já existe.", erro(post("foto.jpg"), pasta, "123", "1"));
		assertEquals("Nenhum arquivo selecionado.", erro(post(""), pasta, "124", "1"));
		// With criaPasta set to "0", the missing folder nova is not created and the write fails.
		assertEquals("Erro de gravação", erro(post("foto.jpg"), pasta + "nova/", "123", "0"));
		// A name with several dots keeps only its last part as the extension, giving 125.jpg.
		UploadEngine.upload(post("foto.de.ana.jpg"), pasta, "125");
		assertTrue(new File(pasta + "125.jpg").isFile());
	}
}
