package unnamed;

// Stands in for ConstraintLayout 2's ConstraintAttribute (a named, typed view attribute).
public class ViewAttribute {
    public enum AttributeType {
        INT_TYPE, FLOAT_TYPE, COLOR_TYPE, COLOR_DRAWABLE_TYPE, STRING_TYPE, BOOLEAN_TYPE, DIMENSION_TYPE
    }

    public String name;
    public AttributeType type;
}
