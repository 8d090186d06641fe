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
		try { game.main(new String[0]); }
		finally { System.setOut(out); }
		return buf.toString();
	}

	private static final String EMPTY = "_ _ _ _ _ _ _ _ _ \n";

	@Test
	public void loadThenDisplayShowsGrid() throws Exception {
		String o = run("l\n1 2 12 0 -3 9\n5\n\nd\nq\n");
		assertTrue(o.contains("1 2 _ _ _ 9 5 _ _ \n" + EMPTY));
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
		assertTrue(run("l\n1" + " 0".repeat(26) + " 1\n\nc\nq\n").contains("Bad Table Error: Column match for number 1."));
		String o = run("l\n1" + " 0".repeat(9) + " 1\n\nc\nq\n");
		assertTrue(o.contains("Bad Table Error: 3x3 match for number 1."));
		assertFalse(o.contains("valid."));
	}

	@Test
	public void quitSaysGoodbyeAndReturns() throws Exception {
		assertTrue(run("q\n").endsWith("Goodbye.\n"));
	}

	@Test
	public void unknownCommandsAreInvalid() throws Exception {
		assertEquals(3, run("x\n|\n\nq\n").split("invalid command\\.", -1).length - 1);
	}

}
