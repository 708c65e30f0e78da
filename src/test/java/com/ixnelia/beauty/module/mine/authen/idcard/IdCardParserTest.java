package com.ixnelia.beauty.module.mine.authen.idcard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class IdCardParserTest {

    /** province has no getter (no caller reads it), so it is read from the field */
    private static Object province(IdCardParser parser) throws Exception {
        java.lang.reflect.Field field = IdCardParser.class.getDeclaredField("province");
        field.setAccessible(true);
        return field.get(parser);
    }

    @Test
    public void readsProvinceGenderAndBirthDate() throws Exception {
        IdCardParser man = new IdCardParser("440305199003151236");
        assertEquals("广东", province(man));
        assertEquals("男", man.getGender());
        assertEquals(1990, man.getBirthYear());
        assertEquals(3, man.getBirthMonth());
        assertEquals(15, man.getBirthDay());

        // even 17th digit and a lower-case check letter
        IdCardParser woman = new IdCardParser("11010519491231002x");
        assertEquals("北京", province(woman));
        assertEquals("女", woman.getGender());
        assertEquals(12, woman.getBirthMonth());
        assertEquals(31, woman.getBirthDay());

        // a valid number with an unknown prefix leaves only the province unset
        IdCardParser abroad = new IdCardParser("990305199003151233");
        assertNull(province(abroad));
        assertEquals("男", abroad.getGender());
    }

    @Test
    public void badNumberLeavesFieldsUnset() throws Exception {
        for (String bad : new String[]{"440305199003151237", "44030519900315123", "4403051990031512X6"}) {
            IdCardParser parser = new IdCardParser(bad);
            assertNull(province(parser));
            assertNull(parser.getGender());
            assertEquals(0, parser.getBirthYear());
        }
    }
}
