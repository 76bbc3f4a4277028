package com.ixvonia.glocalmesdk.business_app.appmodol;

import java.io.Serializable;
import java.util.List;

/**
 * A marketing activity attached to a goods item, with its name in several languages.
 */
public class ActBean implements Serializable {
    /**
     * Changing this value stops instances serialized earlier from reading back.
     */
    private static final long serialVersionUID = 2505956184047389681L;

    /**
     * One entry per language; may be null if the server omits it.
     */
    private List<ActLanguageList> actLanguageList;

    /**
     * Returns the stored list itself. Handle null before looping over it.
     */
    public List<ActLanguageList> getActLanguageList() {
        return actLanguageList;
    }

    public void setActLanguageList(List<ActLanguageList> actLanguageList) {
        this.actLanguageList = actLanguageList;
    }

    /**
     * Name of the activity in one language.
     */
    public static class ActLanguageList implements Serializable {
        /**
         * Elements of actLanguageList are serialized along with ActBean, so this class has to stay
         * Serializable.
         */
        private static final long serialVersionUID = -485339193891382370L;

        /**
         * Language tag such as "en-US".
         */
        private String languageType;
        private String name;

        public String getLanguageType() {
            return languageType;
        }

        public void setLanguageType(String languageType) {
            this.languageType = languageType;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
