/*
 * Runs the game's main loop end to end by feeding typed commands through standard input and
 * checking the printed text. Each test calls run, which swaps in the input bytes and an output
 * buffer, then restores the console. The commands l, d, c, s and q match the Load Display Check
 * Solve Quit prompt, and blank cells print as underscores.
 */
import static org.junit.Assert.*;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import org.junit.Test;

public class GameTest {

	/* runs game.main on the typed lines and returns all it printed */
	private String run(String typed) throws Exception {
		PrintStream out = System.out;
		ByteArrayOutputStream buf = new ByteArrayOutputStream();
		System.setIn(new ByteArrayInputStream(typed.getBytes()));
		System.setOut(new PrintStream(buf));
		// The finally block restores the console even if main throws, so later tests still print.
		try { game.main(new String[0]); }
		finally { System.setOut(out); }
		return buf.toString();
	}

	private static final String EMPTY = "_ _ _ _ _ _ _ _ _ \n";

	@Test
	public void loadThenDisplayShowsGrid() throws Exception {
		// Zero, 12 and -3 each use up a cell but leave it blank, and loading continues onto the
		// next line until the empty line.
		String o = run("l\n1 2 12 0 -3 9\n5\n\nd\nq\n");
		assertTrue(o.contains("1 2 _ _ _ 9 5 _ _ \n" + EMPTY));
		// When input runs out mid-load, main shows the prompt once more and returns.
		assertTrue(run("l\n1 2\n").endsWith("finish input...\n\nLoad Display Check Solve Quit?\n"));
	}

	@Test
	public void nonNumericTokenEndsLoadKeepingFilledCells() throws Exception {
		String o = run("l\n1 2 x 4\nd\nq\n");
		assertTrue(o.contains("1 2 _ _ _ _ _ _ _ \n" + EMPTY));
	}

	@Test
	public void checkReportsRowColumnAndSection() throws Exception {
		assertTrue(run("c\nq\n").contains("The puzzle is valid."));
		assertTrue(run("l\n1 0 0 1\n\nc\nq\n").contains("Bad Table Error: Row match for number 1."));
		// Cell 27 starts the fourth row, directly below cell 0.
		assertTrue(run("l\n1" + " 0".repeat(26) + " 1\n\nc\nq\n").contains("Bad Table Error: Column match for number 1."));
		// Cell 10 is row two, column two: same top-left box, different row and column.
		String o = run("l\n1" + " 0".repeat(9) + " 1\n\nc\nq\n");
		assertTrue(o.contains("Bad Table Error: 3x3 match for number 1."));
		assertFalse(o.contains("valid."));
	}

	@Test
	public void quitSaysGoodbyeAndReturns() throws Exception {
		assertTrue(run("q\n").endsWith("Goodbye.\n"));
		assertTrue(run("d\n").endsWith(EMPTY + "\nLoad Display Check Solve Quit?\n"));
	}

	@Test
	public void unknownCommandsAreInvalid() throws Exception {
		// Limit -1 keeps trailing empty pieces, so pieces minus one counts all three: x, the bar
		// and the empty line.
		assertEquals(3, run("x\n|\n\nq\n").split("invalid command\\.", -1).length - 1);
	}

	@Test
	public void solveFillsTheOnlySolution() throws Exception {
		String o = run("l\n5 3 0 0 7 0 0 0 0\n6 0 0 1 9 5 0 0 0\n0 9 8 0 0 0 0 6 0\n8 0 0 0 6 0 0 0 3\n"
				+ "4 0 0 8 0 3 0 0 1\n7 0 0 0 2 0 0 0 6\n0 6 0 0 0 0 2 8 0\n0 0 0 4 1 9 0 0 5\n0 0 0 0 8 0 0 7 9\ns\nc\nq\n");
		String s = "";
		for (String r : "534678912 672195348 198342567 859761423 426853791 713924856 961537284 287419635 345286179".split(" "))
			s += r.replaceAll("(.)", "$1 ") + "\n";
		assertTrue(o.contains(s + "\nLoad"));
		assertTrue(o.contains("The puzzle is valid."));
	}

	@Test
	public void solveLeavesABadTableAsLoaded() throws Exception {
		String o = run("l\n1 0 0 1\n\ns\nd\nq\n");
		assertTrue(o.contains("Bad Table Error: Row match for number 1.\n\nLoad"));
		assertTrue(o.contains("1 _ _ 1 _ _ _ _ _ \n" + EMPTY));
	}

	@Test
	public void solveWithoutSolutionKeepsTheTable() throws Exception {
		// The last cell of row one can only take 9, which its column already holds.
		String o = run("l\n1 2 3 4 5 6 7 8 0\n0 0 0 0 0 0 0 0 9\n\nc\ns\nd\nq\n");
		assertTrue(o.contains("The puzzle is valid."));
		assertTrue(o.contains("No solution."));
		assertTrue(o.contains("1 2 3 4 5 6 7 8 _ \n_ _ _ _ _ _ _ _ 9 \n" + EMPTY));
	}
}
