/*
 * Checks that a classpath resource is read whole, keeping tabs, line breaks and non-ASCII text,
 * and that a missing resource throws.
 */
package com.cydavan.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class FileToStringTest {

	@Test
	public void readsClasspathFileWhole() {
		assertEquals("first line\n\tsecond line, tabbed\nthird line ü\n", FileToString.getFileAsString("/lines.txt"));
	}

	@Test(expected = RuntimeException.class)
	public void missingFileThrows() {
		FileToString.getFileAsString("/no-such-file.txt");
	}
}
