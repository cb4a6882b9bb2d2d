/*
 * Stores load-test results in an Oracle table named travel and plots them as line charts. inserer
 * writes one row of thread count, delay, pass count and fail count, then commits. The two afficher
 * methods each open their own connection and select rows by delay or by thread count. They turn
 * each row into an x value and a failure percentage, close the connection and show the points in a
 * LineChart window. The JDBC URL comes from the dao.url system property or a built-in default, and
 * no connection outlives a call.
 */
package tester;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

import org.jfree.ui.RefineryUtilities;

public class DAO {

	/**
	 * Returns true once the row is committed, and false after printing any exception.
	 */
	public  boolean  inserer(int nbthreads, String delay, int nbpass, int nbfail) {
		Connection con = null;
		try {

			Class.forName("oracle.jdbc.driver.OracleDriver");

			String url = System.getProperty("dao.url", "jdbc:oracle:thin:@//127.0.0.1:1521/xe");
			con = DriverManager.getConnection(url, "system", "password");
			con.setAutoCommit(false);

			/*
			 *
			 * Now, create a statement and see if you have connected to the DB
			 */

			Statement stmt = con.createStatement();
			// A trivial query against dual checks the connection; its row is advanced but never
			// read.
			ResultSet resultset = stmt.executeQuery("select 'Connected' from dual");
			resultset.next();
			PreparedStatement insertStmt = con.prepareStatement("insert into  travel (nbthreads,delay,nbpass,nbfail)"
					+ "values(?,?,?,?)");
			insertStmt.setInt(1, nbthreads);
			insertStmt.setString(2, delay);
			insertStmt.setInt(3, nbpass);
			insertStmt.setInt(4, nbfail);
			insertStmt.executeQuery();
			insertStmt.close();

			stmt.close();
			con.commit();
			con.close();

			return true;

		}

		catch (Exception e) {
			System.out.println("The exception raised is:" + e);
			// closing the connection also closes its statements
			try {
				if (con != null)
					con.close();
			} catch (SQLException e2) {
			}
			return false;
		}
	}

	public void afficherNbThreadsVSfail(String delay) throws ClassNotFoundException, SQLException {

		List<Double> x = new ArrayList<Double>();
		List<Double> y = new ArrayList<Double>();
		Class.forName("oracle.jdbc.driver.OracleDriver");

		String url = System.getProperty("dao.url", "jdbc:oracle:thin:@//127.0.0.1:1521/xe");
		Connection con = DriverManager.getConnection(url, "system", "password");
		con.setAutoCommit(false);

		PreparedStatement stmt = con.prepareStatement("select * from  travel where delay=?");

		// Rows read before an exception stay in x and y, so the chart shows whatever was
		// collected, possibly nothing; the exception is printed.
		try {

			stmt.setString(1, delay);
			ResultSet rset = stmt.executeQuery();
			while (rset.next()) {
				x.add(rset.getDouble(2));
				System.out.println(rset.getDouble(2));
				// Failure percentage is column 5 times 100 over column 2, so 3 and 10 give 30.0. A
				// zero in column 2 gives an infinite or NaN value rather than an exception,
				// because this is double arithmetic.
				y.add((rset.getDouble(5) * 100) / rset.getDouble(2));
				System.out.println(rset.getDouble(5));

			}
		} catch (Exception e) {

			e.printStackTrace();
		}
		con.close();
		// The title embeds delay in quotes with an s suffix, so "2" reads as delay between 2
		// calls="2s"; pack sizes the window and RefineryUtilities centres it before it is shown.
		LineChart lc = new LineChart("ssss", x, y,
				"Threads number vs Error rate \n delay between 2 calls=" + "\"" + delay + "s\"", "Threads number",
				"Error rate");
		lc.pack();
		RefineryUtilities.centerFrameOnScreen(lc);
		lc.setVisible(true);

	}

	/**
	 * Like the method above, for the rows of the given thread count, and x comes from column 3.
	 * The rate still divides column 5 by column 2.
	 */
	public void afficherDelayVSfail(int nbThread) throws ClassNotFoundException, SQLException {

		List<Double> x = new ArrayList<Double>();
		List<Double> y = new ArrayList<Double>();
		Class.forName("oracle.jdbc.driver.OracleDriver");

		String url = System.getProperty("dao.url", "jdbc:oracle:thin:@//127.0.0.1:1521/xe");
		Connection con = DriverManager.getConnection(url, "system", "password");
		con.setAutoCommit(false);

		Statement stmt = con.createStatement();

		try {

			// nbThread is an int, so the appended text holds only digits and perhaps a minus sign;
			// 10 yields where nbthreads=10.
			ResultSet rset = stmt.executeQuery("select * from  travel where nbthreads=" + nbThread);
			while (rset.next()) {
				x.add(rset.getDouble(3));
				System.out.println(rset.getDouble(3));
				y.add((rset.getDouble(5) * 100) / rset.getDouble(2));
				System.out.println(rset.getDouble(5));

			}
		} catch (Exception e) {

			e.printStackTrace();
		}
		con.close();
		LineChart lc = new LineChart("ssss", x, y,
				"Delay between 2 calls vs Error rate \n threads number=" + nbThread,
				"Delay between 2 calls", "Error rate");
		lc.pack();
		RefineryUtilities.centerFrameOnScreen(lc);
		lc.setVisible(true);

	}

	public static void main(String[] args) {
		DAO dao = new DAO();
		try {
			// A missing driver or a failed connection ends in the empty handlers, so nothing is
			// printed and no chart appears.
			dao.afficherDelayVSfail(10);
		} catch (ClassNotFoundException e) {
		} catch (SQLException e) {

		}

	}
}
