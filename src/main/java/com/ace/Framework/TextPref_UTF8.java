package com.ace.Framework;

import com.ace.Manager.AppManager;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Properties;

/**
 * A key/value save file in UTF-8 text, in the app's files folder: read between Ready and EndReady,
 * written between ReadyWrite and CommitWrite. Made from bytes (a cloud backup) it is readable at
 * once.
 */
public class TextPref_UTF8 {
	private final String m_FileName;
	private final Properties m_Data = new Properties();
	private byte[] m_Bytes;

	public TextPref_UTF8(String fileName) { m_FileName = fileName; }

	public TextPref_UTF8(byte[] data) {
		m_FileName = null;
		m_Bytes = data;
		load(data);
	}

	private File file() { return new File(AppManager.GetMainContext().getFilesDir(), m_FileName); }

	private boolean load(byte[] data) {
		try (Reader in = new InputStreamReader(new ByteArrayInputStream(data), StandardCharsets.UTF_8)) {
			m_Data.load(in);
			return true;
		} catch (IOException | IllegalArgumentException e) {
			return false;
		}
	}

	/** Reads the file; false when there is none yet (every read then gives its default). */
	public boolean Ready() {
		m_Data.clear();
		File f = file();
		if (!f.exists()) return false;
		try {
			m_Bytes = Files.readAllBytes(f.toPath());
		} catch (IOException e) {
			return false;
		}
		return load(m_Bytes);
	}

	public void EndReady() { m_Data.clear(); }

	public String ReadString(String key, String def) { return m_Data.getProperty(key, def); }

	public int ReadInt(String key, int def) {
		try {
			return Integer.parseInt(m_Data.getProperty(key));
		} catch (NumberFormatException e) {
			return def;
		}
	}

	public long ReadLong(String key, long def) {
		try {
			return Long.parseLong(m_Data.getProperty(key));
		} catch (NumberFormatException e) {
			return def;
		}
	}

	public boolean ReadBoolean(String key, boolean def) {
		String v = m_Data.getProperty(key);
		return v == null ? def : Boolean.parseBoolean(v);
	}

	public void ReadyWrite() { m_Data.clear(); }

	public void WriteString(String key, String value) {
		if (value == null) m_Data.remove(key);
		else m_Data.setProperty(key, value);
	}

	public void WriteInt(String key, int value) { m_Data.setProperty(key, Integer.toString(value)); }

	public void WriteLong(String key, long value) { m_Data.setProperty(key, Long.toString(value)); }

	public void WriteBoolean(String key, boolean value) { m_Data.setProperty(key, Boolean.toString(value)); }

	/** Writes what was written since ReadyWrite to the file; false when it could not. */
	public boolean CommitWrite() {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		try (Writer out = new OutputStreamWriter(bytes, StandardCharsets.UTF_8)) {
			m_Data.store(out, null);
		} catch (IOException e) {
			return false;
		}
		m_Bytes = bytes.toByteArray();
		if (m_FileName == null) return true;
		try (FileOutputStream out = new FileOutputStream(file())) {
			out.write(m_Bytes);
			return true;
		} catch (IOException e) {
			return false;
		}
	}

	/** The data as last read or written. */
	public byte[] GetBytes() { return m_Bytes; }
}
