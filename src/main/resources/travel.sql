-- The results database of DAO: one row per test run. DAO reads the columns by position.
CREATE TABLE travel (
  id INT AUTO_INCREMENT PRIMARY KEY,
  nbthreads INT,
  delay VARCHAR(20),
  nbpass INT,
  nbfail INT
);
