package unnamed;

/**
 * One section of the device report: adds its title and rows to the builder.
 */
public abstract class AssociationAttributeContributor {
    public abstract void contribute(DetailListBuilder builder);
}
