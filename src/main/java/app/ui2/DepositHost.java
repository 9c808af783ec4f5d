/*
 * Empty marker interface; the click dispatcher casts its holder to DepositActivityNew.
 */
package app.ui2;

public interface DepositHost {
}
