/*
 * Runs a text menu on standard input that dispatches each line by its first letter to load, show,
 * check or solve one shared Sudoku board; loading reads the grid rows from the same reader.
 */
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

public class game {

	public static void main(String[] args) throws IOException {
		Sudoku game1 = new Sudoku();
		BufferedReader br = new BufferedReader( new InputStreamReader(System.in));
		String line;

		System.out.println("Sudoku Checker - Alex Doe");
		System.out.println("Please enter the first letter of your choice:");
		while (true) {
			System.out.println("\nLoad Display Check Solve Quit?");
			line = br.readLine();
			if (line==null) break; /* end of input */
			// Only the first letter counts, in either case, so "Load" and "lx" both load.
			if (line.matches("[lL].*")) game1.loadTable(br);
			else if (line.matches("[dD].*")) game1.showTable();
			else if (line.matches("[cC].*")) {if (game1.checkTable()) System.out.println("The puzzle is valid.");}
			else if (line.matches("[sS].*")) game1.solveTable();
			else if (line.matches("[qQ].*")) {System.out.println("Goodbye."); break;}
			else System.out.println("invalid command.");
		}
	}
}
