package unnamed;

// Plain stand-in for the unidentified argument of BooleanUtils.read(Input).
public interface Input {
}
