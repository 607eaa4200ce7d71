package com.dorlavik.svf.pdfarchiver.spa31897;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;

/**
 * Jar外 (target/classes) から実行した場合の既定値を確認
 */
public class Spa31897RepairToolVersionInfoTest {

	@Test
	public void fallsBackOutsideJar() {
		PrintStream stdout = System.out;
		ByteArrayOutputStream buf = new ByteArrayOutputStream();
		System.setOut(new PrintStream(buf));
		try {
			Spa31897RepairToolVersionInfo.main(new String[0]);
		} finally {
			// Restoring in finally keeps later tests printing normally even if main throws.
			System.setOut(stdout);
		}
		String[] lines = buf.toString().split(System.getProperty("line.separator"));
		assertEquals(" Version : null", lines[1]);
		assertEquals("(c) 2013 Example Corp. All rights reserved.", lines[lines.length - 1]);
	}
}
