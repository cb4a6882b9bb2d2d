package tester;

/**
 * The test run in progress, as Tester holds it.
 */
public class TestRunning {

}
