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
			System.out.println("\nLoad Display Check Quit?");
			line = br.readLine();
			// Each pattern is a character class, so a leading '|' also matches; only the first
			// character decides.
			if (line.matches("[l|L].*")) game1.loadTable(br);
			else if (line.matches("[d|D].*")) game1.showTable();
			else if (line.matches("[c|C].*")) {if (game1.checkTable()) System.out.println("The puzzle is valid.");}
			else if (line.matches("[q|Q].*")) {System.out.println("Goodbye."); break;}
			else System.out.println("invalid command.");
		}
	}
}
