/*
 * Adds no members of its own and only places RecordBase under an abstract subtype.
 */
package unnamed;

public abstract class AbstractRecordBase
    extends RecordBase
{
}
