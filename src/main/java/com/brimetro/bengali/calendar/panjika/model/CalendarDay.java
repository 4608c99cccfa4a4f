/*
 * Plain holder for one calendar day as read by CalendarParseTask: every field is a String copied
 * from one JSON key, with no parsing or checks. Setters store the value as given and getters
 * return it, so a field is null until its setter runs. Each field name usually matches its key,
 * and the comments below note the keys that differ.
 */
package com.brimetro.bengali.calendar.panjika.model;

public class CalendarDay {

    /**
     * From "Amas Or Poonam".
     */
    private String amasOrPoonam;
    private String bengaliDate;
    private String bengaliMonth;
    private String bengaliYear;
    private String comment;
    /**
     * From "Date"; dateEnglish holds "Date Eng" separately.
     */
    private String date;
    /**
     * From "Day"; dayEnglish holds "Day Eng" separately.
     */
    private String day;
    private String dateEnglish;
    private String dayEnglish;
    private String ekadashi;
    /**
     * From "Festival or Vrat"; festivalOrVratImages holds the "Festival or Vrat Images" text, not
     * image data.
     */
    private String festivalOrVrat;
    private String festivalOrVratImages;
    /**
     * From "First Karana"; secondKarana holds "Second Karana".
     */
    private String firstKarana;
    /**
     * Holds the "Full Date" text as given, tabs and spaces included; the map key built from it in
     * CalendarParseTask has them removed, so the two can differ.
     */
    private String fullDate;
    /**
     * Text of the "Holiday Images" key; no image is loaded here.
     */
    private String holidayImages;
    private String holidays;
    private String month;
    /**
     * From "Month Eng"; month holds "Month" and bengaliMonth holds "Bengali Month".
     */
    private String monthEnglish;
    /**
     * Moonrise, moonset, sunrise and sunset are stored as the asset's text, with no time parsing.
     */
    private String moonrise;
    private String moonset;
    private String moonsign;
    private String nakshatra;
    /**
     * From "No".
     */
    private String number;
    private String paksha;
    /**
     * From "Sankat Chaturthi".
     */
    private String sankatChaturthi;
    private String secondKarana;
    private String sunrise;
    private String sunset;
    private String sunsign;
    private String tithi;
    /**
     * From "Tithi in Number", kept as text, so any numeric use must parse it.
     */
    private String tithiNumber;
    private String yoga;
    /**
     * From "Yoga in Bengali Panjika", separate from yoga, which holds "Yoga".
     */
    private String yogaBengali;
    private String year;
    /**
     * From "Year Eng"; year holds "Year" and bengaliYear holds "Bengali Year".
     */
    private String yearEnglish;

    public String getTithi() {
        return this.tithi;
    }

    public void setSunrise(String string) {
        this.sunrise = string;
    }

    public String getTithiNumber() {
        return this.tithiNumber;
    }

    public void setSunset(String string) {
        this.sunset = string;
    }

    public String getYear() {
        return this.year;
    }

    public void setSunsign(String string) {
        this.sunsign = string;
    }

    public String getYoga() {
        return this.yoga;
    }

    public void setTithi(String string) {
        this.tithi = string;
    }

    public String getYogaBengali() {
        return this.yogaBengali;
    }

    public void setTithiNumber(String string) {
        this.tithiNumber = string;
    }

    public void setYear(String string) {
        this.year = string;
    }

    public void setYearEnglish(String string) {
        this.yearEnglish = string;
    }

    public void setYoga(String string) {
        this.yoga = string;
    }

    public void setYogaBengali(String string) {
        this.yogaBengali = string;
    }

    public String getAmasOrPoonam() {
        return this.amasOrPoonam;
    }

    public void setAmasOrPoonam(String string) {
        this.amasOrPoonam = string;
    }

    public String getBengaliDate() {
        return this.bengaliDate;
    }

    public void setBengaliDate(String string) {
        this.bengaliDate = string;
    }

    public String getBengaliMonth() {
        return this.bengaliMonth;
    }

    public void setBengaliMonth(String string) {
        this.bengaliMonth = string;
    }

    public String getBengaliYear() {
        return this.bengaliYear;
    }

    public void setBengaliYear(String string) {
        this.bengaliYear = string;
    }

    public String getComment() {
        return this.comment;
    }

    public void setComment(String string) {
        this.comment = string;
    }

    public String getDate() {
        return this.date;
    }

    public void setDate(String string) {
        this.date = string;
    }

    public String getDay() {
        return this.day;
    }

    public void setDateEnglish(String string) {
        this.dateEnglish = string;
    }

    public String getDayEnglish() {
        return this.dayEnglish;
    }

    public void setDay(String string) {
        this.day = string;
    }

    public String getEkadashi() {
        return this.ekadashi;
    }

    public void setDayEnglish(String string) {
        this.dayEnglish = string;
    }

    public String getFestivalOrVrat() {
        return this.festivalOrVrat;
    }

    public void setEkadashi(String string) {
        this.ekadashi = string;
    }

    public String getFestivalOrVratImages() {
        return this.festivalOrVratImages;
    }

    public void setFestivalOrVrat(String string) {
        this.festivalOrVrat = string;
    }

    public String getFirstKarana() {
        return this.firstKarana;
    }

    public void setFestivalOrVratImages(String string) {
        this.festivalOrVratImages = string;
    }

    public String getFullDate() {
        return this.fullDate;
    }

    public void setFirstKarana(String string) {
        this.firstKarana = string;
    }

    public String getHolidayImages() {
        return this.holidayImages;
    }

    public void setFullDate(String string) {
        this.fullDate = string;
    }

    public String getHolidays() {
        return this.holidays;
    }

    public void setHolidayImages(String string) {
        this.holidayImages = string;
    }

    public String getMonth() {
        return this.month;
    }

    public void setHolidays(String string) {
        this.holidays = string;
    }

    public String getMoonrise() {
        return this.moonrise;
    }

    public void setMonth(String string) {
        this.month = string;
    }

    public String getMoonset() {
        return this.moonset;
    }

    public void setMonthEnglish(String string) {
        this.monthEnglish = string;
    }

    public String getMoonsign() {
        return this.moonsign;
    }

    public void setMoonrise(String string) {
        this.moonrise = string;
    }

    public String getNakshatra() {
        return this.nakshatra;
    }

    public void setMoonset(String string) {
        this.moonset = string;
    }

    public String getPaksha() {
        return this.paksha;
    }

    public void setMoonsign(String string) {
        this.moonsign = string;
    }

    public String getSankatChaturthi() {
        return this.sankatChaturthi;
    }

    public void setNakshatra(String string) {
        this.nakshatra = string;
    }

    public String getSecondKarana() {
        return this.secondKarana;
    }

    public void setNumber(String string) {
        this.number = string;
    }

    public String getSunrise() {
        return this.sunrise;
    }

    public void setPaksha(String string) {
        this.paksha = string;
    }

    public String getSunset() {
        return this.sunset;
    }

    public void setSankatChaturthi(String string) {
        this.sankatChaturthi = string;
    }

    public String getSunsign() {
        return this.sunsign;
    }

    public void setSecondKarana(String string) {
        this.secondKarana = string;
    }
}
