/*
 * An ad exception with code 3 and a fixed adapter-instantiation message.
 */
package unnamed;

public final class MediationAdapterInstantiationException extends AdException {
    public MediationAdapterInstantiationException() {
        super(3, "Unable to instantiate mediation adapter class.");
    }
}
