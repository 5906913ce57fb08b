package com.cydavan.util;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.StringWriter;
import java.io.Writer;

/**
 * Simple class to convert a text file in the class path to a string.
 * 
 */
public class FileToString {

	/**
	 * This is the buffer size used when reading a File into a string.
	 */
	private static final int BUFFER_SIZE = 4096;

	/**
	 * The method to return the contents of a class path file, as a string.
	 * 
	 * @param filePath The path to the desired file, on the classpath.
	 * @return String containing the contents of the target file.
	 */
	public static String getFileAsString(final String filePath) {
		return getStringFromInputStream(getReader(filePath));
	}

	/**
	 * Build and return an InputStreamReader from a file path.
	 * 
	 * @param filePath The path to the file to read.
	 * @return An InputStreamReader created from the target file
	 */
	private static Reader getReader(final String filePath) {

		Reader reader = null;
		InputStream in = null;
		try {
			in = FileToString.class.getResourceAsStream(filePath);
			if (in == null) { // hacky fallback to context loader
				Thread currentThread = Thread.currentThread();
				ClassLoader contextClassLoader = currentThread.getContextClassLoader();
				in = contextClassLoader.getResourceAsStream(filePath);
			}
			// If neither loader finds the file, the null stream makes this constructor throw,
			// which surfaces below as a RuntimeException.
			reader = new InputStreamReader(in, "UTF-8");
		} catch (Exception exception) {
			throw new RuntimeException(exception.getMessage());
		}

		return reader;

	}

	/**
	 * Builds and returns a string from an inputStream.
	 * 
	 * @param reader An InputStreamReader targeting the file to read.
	 * @return The resulting string, containing the file contents.
	 */
	private static String getStringFromInputStream(final Reader reader) {

		char[] charBuffer = new char[BUFFER_SIZE];
		try (Writer stringWriter = new StringWriter()) {
			// Closing the buffered reader also closes the wrapped reader and the stream opened in
			// getReader.
			try (Reader bReader = new BufferedReader(reader)) {
				int numCharsRead = -1;
				while ((numCharsRead = bReader.read(charBuffer)) != -1) {
					stringWriter.write(charBuffer, 0, numCharsRead);
				}
				return stringWriter.toString();
			}
		} catch (IOException ioException) {
			throw new RuntimeException(ioException.getMessage());
		}

	}

}
