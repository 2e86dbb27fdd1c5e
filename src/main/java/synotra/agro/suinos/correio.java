package synotra.agro.suinos;

/** Module of the app that is not part of this code; only its name is used here, as the type of a field the screens declare. */
public class correio {
}
