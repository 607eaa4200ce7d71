/*
 * Launches the packaged jar in a new JVM with java -jar, first from its build path and then from a
 * copy under a path containing a space, and checks the first three output lines and a zero exit
 * code.
 */
package com.dorlavik.svf.pdfarchiver.spa31897;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;

import org.junit.Test;

/**
 * パッケージ済みJarを java -jar で起動し、マニフェストから作られた表記を確認
 */
public class Spa31897RepairToolVersionInfoIT {

	@Test
	public void printsBannerFromJarManifest() throws Exception {
		Path jar = Paths.get("target/spa31897-repair-tool-1.0.jar");
		// The space in the directory name checks that the jar still reads its own manifest when
		// its path contains a space.
		Path spaced = Files.createDirectories(Paths.get("target/my dir")).resolve("tool.jar");
		Files.copy(jar, spaced, StandardCopyOption.REPLACE_EXISTING);
		printsBanner(jar);
		printsBanner(spaced);
	}

	private void printsBanner(Path jar) throws Exception {
		Process p = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-jar",
				jar.toString()).redirectErrorStream(true).start();
		BufferedReader r = new BufferedReader(new InputStreamReader(p.getInputStream()));
		assertEquals("SPA-31897 Repair Tool", r.readLine());
		String versionLine = r.readLine();
		// The build stamp must be exactly 14 digits, and the actual line is the failure message.
		assertTrue(versionLine, versionLine.matches(" Version : 1\\.0  \\(build \\d{14}\\)"));
		assertEquals("Repair tool for SPA-31897 of the PDF archiver", r.readLine());
		assertEquals(0, p.waitFor());
	}
}
