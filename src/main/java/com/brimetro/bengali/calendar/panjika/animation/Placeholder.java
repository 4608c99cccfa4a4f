package com.brimetro.bengali.calendar.panjika.animation;

/**
 * Has no members, and nothing in these files refers to it.
 */
class Placeholder {

}
