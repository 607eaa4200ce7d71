package com.dorlavik.svf.pdfarchiver.spa31897;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.BufferedReader;
import java.io.InputStreamReader;

import org.junit.Test;

/**
 * パッケージ済みJarを java -jar で起動し、マニフェストから作られた表記を確認
 */
public class Spa31897RepairToolVersionInfoIT {

	@Test
	public void printsBannerFromJarManifest() throws Exception {
		Process p = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-jar",
				"target/spa31897-repair-tool-1.0.jar").redirectErrorStream(true).start();
		BufferedReader r = new BufferedReader(new InputStreamReader(p.getInputStream()));
		assertEquals("SPA-31897 Repair Tool", r.readLine());
		String versionLine = r.readLine();
		assertTrue(versionLine, versionLine.matches(" Version : 1\\.0  \\(build \\d{14}\\)"));
		assertEquals("Repair tool for SPA-31897 of the PDF archiver", r.readLine());
		assertEquals(0, p.waitFor());
	}
}
