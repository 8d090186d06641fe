import java.io.BufferedReader;
import java.io.IOException;
import java.util.StringTokenizer;

public class Sudoku {

	/**
	 * Rows are indexed by x and columns by y, and 0 marks an empty cell that every check skips.
	 */
	private int[][] table = new int[9][9];

	public void loadTable(BufferedReader br) throws IOException {
		int x=0;
		int y=0;
		String line="";
		try {
			StringTokenizer tokenized;
			String number;
			int input=0;

			System.out.println("Please enter the numbers, one line at a time."
					+ "\nLeave a blank line to finish input...");

			while (x<9) {
				line = br.readLine();
				if (line==null || line.matches("()|(\\D)")) /* end of stream, a blank line or a single non-digit ends input */
					break;
				tokenized = new StringTokenizer(line, " ");

				/* numbers beyond the last row are ignored */
				while (x<9 && tokenized.hasMoreTokens()) {
					number = tokenized.nextToken();
					// A non-numeric token throws NumberFormatException, which ends loading and
					// keeps the cells already filled.
					input = Integer.parseInt(number);
					// Values outside 1..9 are stored as 0, so "12" or "-3" becomes an empty
					// cell.
					input = (input<10&&input>0)?input:0;
					table[x][y]=input;
					if (y<9) y++;
					if (y>=9) {x++; y=0;} /* wrap to the next row */
				}
			}
		}
		catch (IOException | NumberFormatException e) {
			// Read or parse errors end input silently and leave the table partly overwritten.
			return;
		}
	}

	public void showTable() {
		for (int x=0; x<table.length; x++) {
			for (int y=0; y<table[x].length; y++) {
				if (table[x][y]==0) System.out.print("_ ");
				else System.out.print(table[x][y]+" "); /* text output only */
			}
			System.out.println();
		}
	}

	public boolean checkTable() {
		String reason="";
		boolean valid=true;

		if (valid) { /* check rows and columns for duplicates */
			for (int x=0; x<table.length; x++) {
				for (int y=0; y<table[x].length; y++) {
					// The a<9 guard also stops the scan at once for an empty cell, so zeros never
					// count as duplicates.
					for (int a=0; a<9&&table[x][y]!=0; a++) {
						if (table[x][y]==table[x][a]&(a!=y)) {
							reason = "Row match for number "+table[x][y]; 
							valid=false;

						}
						if (table[x][y]==table[a][y]&(a!=x)) {
							reason = "Column match for number "+table[x][y]; 
							valid=false;
						}
					}
				}
			}
			/* check 3x3 sections for duplicates */
			for (int x=0; x<table.length; x+=3) {
				for (int y=0; y<table[x].length; y+=3) {
					// Index 0 is never used since empty cells are skipped; cells 1..9 map
					// directly.
					boolean[] nums = new boolean[10];
					for (int a=0; a<3; a++)
						for (int b=0; b<3; b++) {
							if (table[x+a][y+b]==0) continue; /* skip empty cells */
							if (nums[table[x+a][y+b]]) {
								reason = "3x3 match for number "+table[x+a][y+b];
								valid = false;
							}
							else nums[table[x+a][y+b]]=true;
						}
				}
			}
		}
		// Only the last duplicate found is reported, though every one clears valid.
		if (reason.length()>0)
			System.out.println("Bad Table Error: "+reason+".");
		return valid;
	}

	public void solveTable() {
		if (!checkTable()) return; /* checkTable prints the reason */
		if (solve(0)) showTable();
		else System.out.println("No solution.");
	}

	/* backtracking from cell c (row c/9, column c%9); a failed try empties its cell again */
	private boolean solve(int c) {
		if (c==81) return true;
		int x=c/9, y=c%9;
		if (table[x][y]!=0) return solve(c+1);
		for (int n=1; n<10; n++) {
			if (!fits(x,y,n)) continue;
			table[x][y]=n;
			if (solve(c+1)) return true;
		}
		table[x][y]=0;
		return false;
	}

	/* true if n is not yet in row x, column y or their 3x3 section */
	private boolean fits(int x, int y, int n) {
		for (int a=0; a<9; a++)
			if (table[x][a]==n || table[a][y]==n || table[x/3*3+a/3][y/3*3+a%3]==n) return false;
		return true;
	}

}
