/*
 * Plain holder of five section texts, filled by RashifalRepository and read through getters.
 */
package com.brimetro.bengali.calendar.panjika.data;

/**
 * One sign's reading for one day, in the five sections of RashifalRepository.sectionTitles.
 * Sections not filled read as "".
 */
public class RashifalData {
    /**
     * Package-private, so RashifalRepository writes them directly; code elsewhere reads them only
     * through the getters.
     */
    String positive = "";
    String negative = "";
    String love = "";
    String career = "";
    String health = "";

    public String getPositive() {
        return positive;
    }

    public String getNegative() {
        return negative;
    }

    public String getLove() {
        return love;
    }

    public String getCareer() {
        return career;
    }

    public String getHealth() {
        return health;
    }
}
