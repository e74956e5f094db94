/*
 * Runs NCells and Matrix each in a fresh JVM on target/classes and checks their printed lines; run
 * collects all output and fails unless the process exits with status zero.
 */
import static org.junit.Assert.*;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.file.Paths;
import java.util.List;
import java.util.stream.Collectors;
import org.junit.Test;

/** NCells.main and Matrix.main, each started as the README starts it, in a JVM of its own. */
public class ConsoleProgramsTest {

  private static List<String> run(String mainClass) throws Exception {
    String java = Paths.get(System.getProperty("java.home"), "bin", "java").toString();
    // Standard error is merged into the lines, so an exception trace also breaks the checks below.
    Process process = new ProcessBuilder(java, "-cp", "target/classes", mainClass).redirectErrorStream(true).start();
    List<String> lines = new BufferedReader(new InputStreamReader(process.getInputStream())).lines().collect(Collectors.toList());
    assertEquals(0, process.waitFor());
    return lines;
  }

  @Test
  public void ncellsPrintsTheCountsAndANearestEdgeCentreAtRad13() throws Exception {
    List<String> lines = run("NCells");
    String[] counts = {"::600 - ", "::1200 - ", "::720 - ", "::120 - "};
    for (int i = 0; i < counts.length; i++) assertTrue(lines.get(i), lines.get(i).startsWith(counts[i]));
    // The third " - " field of line two must match line five with its stars removed, within Geom's
    // tolerance.
    double rad13 = Double.parseDouble(lines.get(1).split(" - ")[2]);
    double min = Double.parseDouble(lines.get(4).replace("*", "").trim());
    assertEquals(rad13, min, Geom.eps());
  }

  @Test
  public void matrixPrintsTheReflectionOfTheFirstAxis() throws Exception {
    List<String> lines = run("Matrix");
    assertEquals(4, lines.size());
    for (int row = 0; row < 4; row++) {
      String[] entries = lines.get(row).split(";");
      assertEquals(4, entries.length);
      for (int col = 0; col < 4; col++) {
        // Expected is -1 at row 0 col 0, 1 on the rest of the diagonal and 0 elsewhere; each entry
        // is parsed after its '='.
        double expected = row != col ? 0 : row == 0 ? -1 : 1;
        assertEquals(expected, Double.parseDouble(entries[col].split("=")[1].trim()), 0);
      }
    }
  }
}
