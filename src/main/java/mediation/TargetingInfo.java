package mediation;

import java.util.Date;
import java.util.Set;

/**
 * Extra, optional information about a particular user.
 */
@Deprecated
public interface TargetingInfo {

    /**
     * The interface declares no default methods, so implementers must supply all six getters.
     */
    int getMaxContentRating();

    /**
     * Return testing.
     *
     * @return the detected testing
     */
    boolean isTesting();

    /**
     * Return gender.
     *
     * @return the gender
     */
    @Deprecated
    int getGender();

    /**
     * Return the user's birthday.
     *
     * @return the birthday
     */
    @Deprecated
    Date getBirthday();

    /**
     * Return the user's set of keywords.
     *
     * @return the keywords
     */
    Set<String> getKeywords();

    /**
     * Return Designed for families.
     *
     * @return the designed for families
     */
    @Deprecated
    boolean isDesignedForFamilies();
}
