package org.apache.hadoop.mapred.lib;

import org.apache.hadoop.io.Text;

/**
 * Writes each value to an output file whose name gets the part of the value
 * after the last separator as suffix; that part is stripped from the value.
 */
public class SuffixMultipleTextOutputFormat extends
		MultipleTextOutputFormat<Text, Text> {
	/**
	 * Both methods split on the last occurrence of this marker, so earlier markers stay in the
	 * value; changing it changes file names and written values together.
	 */
	private static final String SEP = "#";

	@Override
	protected Text generateActualValue(Text key, Text value) {
		String val = value.toString();
		int idx = val.lastIndexOf(SEP);
		// Values without the marker are written unchanged to the default file.
		if (idx == -1)
			return value;
		else
			return new Text(val.substring(0, idx));
	}

	@Override
	protected String generateFileNameForKeyValue(Text key, Text value,
			String name) {
		String val = value.toString();
		int idx = val.lastIndexOf(SEP);
		if (idx == -1)
			return name;
		else {
			// For "a#b#c" the suffix is "c", so the file becomes name-c while the written value is
			// "a#b".
			String suffix = val.substring(idx + SEP.length());
			return name + "-" + suffix;
		}
	}
}
