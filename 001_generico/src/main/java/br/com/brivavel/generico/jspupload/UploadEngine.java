/*
 * Saves the file parts of a multipart servlet request to disk using Commons FileUpload. The
 * three-argument upload passes "1" to the four-argument one. That method parses the whole request
 * and, for each part with a client file name, strips the client's directory, picks the stored
 * name, optionally creates the target directory and writes the part. Parts are handled one at a
 * time, so when a later part throws, files already written for earlier parts stay on disk.
 */
package br.com.brivavel.generico.jspupload;

import java.io.File;
import java.util.Iterator;
import java.util.List;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.fileupload.FileItem;
import org.apache.commons.fileupload.FileItemFactory;
import org.apache.commons.fileupload.disk.DiskFileItemFactory;
import org.apache.commons.fileupload.servlet.ServletFileUpload;

public class UploadEngine  {

	public static void upload(HttpServletRequest request, String path, String nome) throws Exception {
		upload(request,path,nome,"1");
	}
	
	public static void upload(HttpServletRequest request, String path, String nome, String criaPasta) throws Exception {
		FileItemFactory factory = new DiskFileItemFactory();
		
		ServletFileUpload upload = new ServletFileUpload(factory);
		
		List<?> items = upload.parseRequest(request);

		Iterator<?> iter = items.iterator();
		
		while(iter.hasNext()) {
			
			String file = "";
			
			FileItem item = (FileItem) iter.next();
			
			// Parts whose getName() is null are skipped before any naming or directory work.
			if (item.getName()==null) continue;
    		
	        File arqUpload = new File(nomeArquivo(item.getName()));
	        
	        if (arqUpload.getName().trim().equals("")) {
	    		throw new Exception("Nenhum arquivo selecionado.");
	        } else {
	        	// A blank nome keeps the client's base name; otherwise nome replaces it.
	        	if (nome.trim().equals("")) {
	        		file = arqUpload.getName();
	        	} else {
	        		try {
	        			// Keeps the extension after the last dot. With nome "x": "foto.jpg"
	        			// gives "x.jpg", "a.b.c" gives "x.c", and "foto" (no dot) falls into the
	        			// catch and gives "x".
	        			file = nome + arqUpload.getName().substring(arqUpload.getName().lastIndexOf('.'));
	        		}
	        		catch (Exception ex) {
		        		file = nome;
	        		}
	        	}
	        }
	        
        	System.out.println("CriaPath = " + criaPasta);
	        	        
	        // Only the exact string "1" creates missing directories; with any other value, path is
	        // expected to exist already.
	        if (criaPasta.equals("1")) {

	            File diranexo = new File(path);

	            if (!diranexo.exists()) {

	            	if (!diranexo.mkdirs()) {

	            		throw new Exception("Falha ao criar o diretório de destino");
	
	            	}
	            	
	            }
	        }
	        
			if (!item.isFormField()) {
				// File (inputs type="file")

				if (item.getName().length() > 0) { // Verifica se o arquivo foi preenchido

					// path and file are joined with no separator in between, so path must end with
					// one.
					File f = new File(path + file);

					if (f.exists()) { // Verifica se arquivo já existe

						throw new Exception("O arquivo " + file + " já existe.");

					} else {

						try {

							item.write(f);

						} catch (Exception e) {

							e.printStackTrace();
							
							throw new Exception("Erro de gravação");
							
						}
					}

				}

			}

		}

	}

	private static String nomeArquivo(String nomeCliente) {
		// Cuts at the last '/' or '\', so "C:\fotos\a.jpg" gives pos 8 and "a.jpg". A name made
		// only of dots and spaces, such as "..", returns "", which upload rejects.
		int pos = Math.max(nomeCliente.lastIndexOf('/'), nomeCliente.lastIndexOf('\\'));
		String nomeBase = nomeCliente.substring(pos + 1);
		if (nomeBase.trim().replace(".", "").trim().equals("")) {
			return "";
		}
		return nomeBase;
	}

	public static void main(String[] args) {
		System.out.println(String.valueOf(true).equals("true"));
	}
	
}
