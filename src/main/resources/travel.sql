-- The results database of DAO: one row per test run. DAO reads the columns by position.
-- DAO never commits, so the table is not transactional (MyISAM): the row stays, as Oracle's
-- driver would keep it by committing on close.
CREATE TABLE travel (
  id INT AUTO_INCREMENT PRIMARY KEY,
  nbthreads INT,
  delay VARCHAR(20),
  nbpass INT,
  nbfail INT
) ENGINE=MyISAM;
