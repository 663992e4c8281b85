/*
 * Checked exception type that adds nothing to what Exception already provides.
 */
package app.exception;

public class ScanException extends Exception
{
}
