/*
 * Runs a local identity job over tab-separated text and checks that the output format splits each
 * value at its last '#', writing the text before it to a part file ending in "-" plus the rest.
 * Values without '#' go to the plain part file.
 */
package org.apache.hadoop.mapred.lib;

import static org.junit.Assert.assertEquals;

import java.nio.file.Files;
import org.apache.hadoop.fs.Path;
import org.apache.hadoop.io.Text;
import org.apache.hadoop.mapred.*;
import org.junit.Test;

public class SuffixMultipleTextOutputFormatTest {
	@Test
	public void writesEachValueToTheFileOfItsLastSuffix() throws Exception {
		java.nio.file.Path dir = Files.createTempDirectory("suffix");
		Files.write(dir.resolve("in"), "k1\ta#b#c\nk2\tx#one\nk3\ty#one\nk4\tplain\n".getBytes());
		JobConf conf = new JobConf();
		conf.setInputFormat(KeyValueTextInputFormat.class);
		conf.setOutputFormat(SuffixMultipleTextOutputFormat.class);
		conf.setOutputKeyClass(Text.class);
		FileInputFormat.setInputPaths(conf, dir + "/in");
		FileOutputFormat.setOutputPath(conf, new Path(dir + "/out"));
		JobClient.runJob(conf);
		// Suffix and expected-content pairs: "a#b#c" splits at its last '#', so "a#b" lands in
		// part-00000-c, and k2 and k3 share part-00000-one in key order.
		String[] files = {"-c", "k1\ta#b\n", "-one", "k2\tx\nk3\ty\n", "", "k4\tplain\n"};
		for (int i = 0; i < files.length; i += 2)
			assertEquals(files[i + 1], new String(Files.readAllBytes(dir.resolve("out/part-00000" + files[i]))));
	}
}
