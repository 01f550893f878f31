// Stands in for androidx.databinding's DataBinderMapper, the base of the generated binding mappers.
package unnamed;

import java.util.Collections;
import java.util.List;

/** A mapper of data-binding layouts; it may chain to the mappers of its libraries. */
public abstract class BindingMapper {
    public List<BindingMapper> collectDependencies() {
        return Collections.emptyList();
    }
}
