package com.dorlavik.svf.pdfarchiver.spa31897;

import java.io.IOException;
import java.net.URL;
import java.net.URLDecoder;
import java.util.jar.Attributes;
import java.util.jar.JarFile;
import java.util.jar.Manifest;

/**
 * バージョン, コピーライト表記出力
 */
public class Spa31897RepairToolVersionInfo {

	private static final String PRODUCT_TITLE = "SPA-31897 Repair Tool";
	private static final String PRODUCT_COPYRIGHT = "(c) 2013 Example Corp. All rights reserved.";

	private final String buildNumber;
	private final String version;
	private final String description;

	public Spa31897RepairToolVersionInfo() {
		Class<?> c = this.getClass();
		Package p = c.getPackage();
		// バージョン情報を取得
		version = p.getImplementationVersion();
		String buildTime = null;
		String packageDescription = null;

		// クラスの配置場所からJarファイル名を求め、ビルド日時と説明を取得
		URL url = c.getResource(c.getSimpleName() + ".class");
		if (url != null) {
			String classFile = url.toString();
			// A class inside a jar gives a URL such as "jar:file:/opt/t.jar!/com/...class"; only
			// such jar-backed URLs are parsed, and class files outside a jar are skipped.
			boolean isFileJar = classFile.matches("^file:.*jar\\!.*");
			boolean isJarFile = !isFileJar && classFile.matches("^jar:file:.*jar\\!.*");
			if (isFileJar || isJarFile) {
				// Drops the scheme prefix: 5 characters for "file:", 9 for "jar:file:".
				String fileName = classFile.substring(isFileJar ? 5 : 9);
				// Windowsのドライブ指定 ("/C:/...") の先頭スラッシュを除去
				if (System.getProperty("os.name").indexOf("Windows") >= 0
						&& fileName.indexOf(':') == 2) {
					fileName = fileName.substring(1);
				}
				// An IOException is ignored, leaving build time and description null so the
				// defaults below apply.
				try {
					// Cuts at the last ".jar!" so the path ends at the jar file itself, and
					// decodes URL escapes such as "%20" (a '+' stays a '+').
					JarFile jarFile = new JarFile(URLDecoder.decode(
							fileName.substring(0,
									fileName.lastIndexOf(".jar!")).replace("+", "%2B"),
							"UTF-8") + ".jar");
					try {
						// マニフェストからビルド日時と説明を取得
						Manifest mf = jarFile.getManifest();
						Attributes attributes = mf.getMainAttributes();
						buildTime = attributes.getValue("Build-Time");
						packageDescription = attributes
								.getValue("Package-Description");
					} finally {
						// Closing in finally releases the jar even when reading the manifest
						// throws.
						jarFile.close();
					}
				} catch (IOException e) {
				}
			}
		}
		if (buildTime != null) {
			// A value shaped like "yyyy-MM-dd HH:mm:ss" becomes the digit run "yyyyMMddHHmmss".
			buildNumber = buildTime.replaceAll("-", "").replaceAll(":", "")
					.replaceAll(" ", "");
		} else {
			buildNumber = null;
		}
		if (packageDescription != null && packageDescription.length() > 0) {
			description = packageDescription;
		} else {
			description = PRODUCT_COPYRIGHT;
		}
	}

	public String getBuildNumber() {
		return buildNumber;
	}

	public String getVersion() {
		return version;
	}

	public String getDescription() {
		return description;
	}

	public static void main(String[] args) {
		Spa31897RepairToolVersionInfo vi = new Spa31897RepairToolVersionInfo();
		String LF = System.getProperty("line.separator", "");
		StringBuilder sb = new StringBuilder(PRODUCT_TITLE).append(LF);
		sb.append(" Version : ").append(vi.getVersion());
		// The build part is shown only when a Build-Time attribute was read.
		if (vi.getBuildNumber() != null) {
			sb.append("  (build ").append(vi.getBuildNumber()).append(")");
		}
		sb.append(LF).append(vi.getDescription()).append(LF);
		System.out.println(sb.toString());
	}
}
