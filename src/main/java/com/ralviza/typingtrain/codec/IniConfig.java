/*
 * Reads an INI-style text file from the app's assets into a map from section name to Properties.
 * The constructor opens the asset and feeds every line through parseLine, then closes the reader.
 * parseLine keeps the current section in currentSection and current, so each key=value line lands
 * in the section whose header came last. getValue and getInt then read from that map.
 */
package com.ralviza.typingtrain.codec;

import android.content.Context;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.Properties;

/**
 * 读取assets中的ini配置文件
 * 
 * 读取值 String user = config.getValue("section1", "username");String pass = config.getValue("section2", "password");
 * 
 */
public class IniConfig
{
	public IniConfig(Context context, String fileStr) throws IOException
	{
		InputStreamReader reader = null;
		try
		{
			reader = new InputStreamReader(context.getAssets().open(fileStr));
		}
		catch (IOException e1)
		{
			e1.printStackTrace();
			// The failure is printed, then rethrown, so no half-built config is returned.
			throw e1;
		}
		BufferedReader buffer = new BufferedReader(reader);
		load(buffer);
		buffer.close();
	}

	protected HashMap sections = new HashMap();

	private transient String currentSection;

	private transient Properties current;

	/*
	 * Get key value from section
	 */
	public String getValue(String section, String key)
	{
		Properties p = (Properties) sections.get(section);
		if (p == null)
		{
			return null;
		}
		return p.getProperty(key);
	}

	/*
	 * Read ini file, and saved in HashMap sections
	 */
	protected void load(BufferedReader buffer) throws IOException
	{

		String line;
		while ((line = buffer.readLine()) != null)
		{
			parseLine(line);
		}
	}

	protected void parseLine(String line)
	{
		line = line.trim();
		String regex = ".*\\[.*\\]";
		// parse section
		if (line.matches(regex))
		{
			// Example: "[db]" gives section "db"; a repeated header puts a new empty Properties in
			// the map, replacing the earlier one.
			currentSection = line.replaceFirst(".*\\[(.*)\\]", "$1");
			current = new Properties();
			sections.put(currentSection, current);
		}
		else if (line.matches(".*=.*"))
		{
			// key=value lines before any section header are dropped.
			if (current != null)
			{
				// Splits at the first '=', so "url=a=b" gives key "url" and value "a=b". Only the
				// whole line was trimmed, so "k = v" keeps the spaces as "k " and " v".
				int i = line.indexOf('=');
				String name = line.substring(0, i);
				String value = line.substring(i + 1);
				current.setProperty(name, value);
			}
		}
	}

	/**
	 * 获取int配置
	 */
	public int getInt(String section , String key) 
	{
		Properties p = (Properties) sections.get(section);
		if (p == null)    
		{
			return 0;
		} 
		// Only a missing section yields 0; a missing key passes null to Integer.parseInt, which
		// throws NumberFormatException, as does text that is not a number.
		return Integer.parseInt(p.getProperty(key));
	}
}
