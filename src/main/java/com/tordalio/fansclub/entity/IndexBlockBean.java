/*
 * Holds three blocks and a welcome text as a plain serializable data tree that is filled through
 * setters and read through getters, with no logic of its own. Each block carries a name or text
 * lines, an androidIntent string and a redirection object made of a page string and params. The
 * params type differs per block: ParamsBean carries clubId and isMoment, the second block's params
 * is an untyped Object, and ParamsBeanX carries teamId. Every nested class implements
 * Serializable, because Java serialization of the outer bean writes each non-null nested object
 * and throws NotSerializableException on any that does not implement it.
 */
package com.tordalio.fansclub.entity;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java derives one from the class shape; adding, removing or
 * retyping a field changes it, and earlier serialized forms then no longer deserialize.
 */
public class IndexBlockBean implements Serializable {

    /**
     * All four fields stay null until their setter runs, so readers must handle a bean with any
     * block absent.
     */
    private FirstBlockBean firstBlock;
    private SecondBlockBean secondBlock;
    private ThirdBlockBean thirdBlock;
    private String welcomeText;

    public FirstBlockBean getFirstBlock() {
        return firstBlock;
    }

    public SecondBlockBean getSecondBlock() {
        return secondBlock;
    }

    public ThirdBlockBean getThirdBlock() {
        return thirdBlock;
    }

    public String getWelcomeText() {
        return welcomeText;
    }

    public void setFirstBlock(FirstBlockBean firstBlock) {
        this.firstBlock = firstBlock;
    }

    public void setSecondBlock(SecondBlockBean secondBlock) {
        this.secondBlock = secondBlock;
    }

    public void setThirdBlock(ThirdBlockBean thirdBlock) {
        this.thirdBlock = thirdBlock;
    }

    public void setWelcomeText(String welcomeText) {
        this.welcomeText = welcomeText;
    }

    /**
     * Groups a name, an androidIntent string and a RedirectionBean; each is null until set.
     */
    public static class FirstBlockBean implements Serializable {

        private String name;
        private RedirectionBean redirection;
        private String androidIntent;

        public String getName() {
            return name;
        }

        public RedirectionBean getRedirection() {
            return redirection;
        }

        public String getAndroidIntent() {
            return androidIntent;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setRedirection(RedirectionBean redirection) {
            this.redirection = redirection;
        }

        public void setAndroidIntent(String androidIntent) {
            this.androidIntent = androidIntent;
        }

        /**
         * Pairs a page string with typed params; either can be null when unset, and a null params
         * serializes as null.
         */
        public static class RedirectionBean implements Serializable {

            private ParamsBean params;
            private String page;

            public ParamsBean getParams() {
                return params;
            }

            public String getPage() {
                return page;
            }

            public void setParams(ParamsBean params) {
                this.params = params;
            }

            public void setPage(String page) {
                this.page = page;
            }

            /**
             * Both ints read 0 until set, so an unset clubId cannot be told apart from a clubId of
             * 0; isMoment is an int, so any int value is kept as given.
             */
            public static class ParamsBean implements Serializable {

                private int clubId;
                private int isMoment;

                public int getClubId() {
                    return clubId;
                }

                public int getIsMoment() {
                    return isMoment;
                }

                public void setClubId(int clubId) {
                    this.clubId = clubId;
                }

                public void setIsMoment(int isMoment) {
                    this.isMoment = isMoment;
                }
            }
        }
    }

    /**
     * Same shape as FirstBlockBean except for its redirection type, whose params are untyped.
     */
    public static class SecondBlockBean implements Serializable {

        private String name;
        private RedirectionBeanX redirection;
        private String androidIntent;

        public String getName() {
            return name;
        }

        public RedirectionBeanX getRedirection() {
            return redirection;
        }

        public String getAndroidIntent() {
            return androidIntent;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setRedirection(RedirectionBeanX redirection) {
            this.redirection = redirection;
        }

        public void setAndroidIntent(String androidIntent) {
            this.androidIntent = androidIntent;
        }

        public static class RedirectionBeanX implements Serializable {

            /**
             * Declared as Object, so any value fits, but serializing the outer bean succeeds only
             * when this runtime value is null or itself Serializable.
             */
            private Object params;
            private String page;

            public Object getParams() {
                return params;
            }

            public String getPage() {
                return page;
            }

            public void setParams(Object params) {
                this.params = params;
            }

            public void setPage(String page) {
                this.page = page;
            }
        }
    }

    /**
     * Carries two text lines in place of a name; each is null until set.
     */
    public static class ThirdBlockBean implements Serializable {

        private String firstLineText;
        private RedirectionBeanXX redirection;
        private String androidIntent;
        private String secondLineText;

        public String getFirstLineText() {
            return firstLineText;
        }

        public RedirectionBeanXX getRedirection() {
            return redirection;
        }

        public String getAndroidIntent() {
            return androidIntent;
        }

        public String getSecondLineText() {
            return secondLineText;
        }

        public void setFirstLineText(String firstLineText) {
            this.firstLineText = firstLineText;
        }

        public void setRedirection(RedirectionBeanXX redirection) {
            this.redirection = redirection;
        }

        public void setAndroidIntent(String androidIntent) {
            this.androidIntent = androidIntent;
        }

        public void setSecondLineText(String secondLineText) {
            this.secondLineText = secondLineText;
        }

        public static class RedirectionBeanXX implements Serializable {

            private ParamsBeanX params;
            private String page;

            public ParamsBeanX getParams() {
                return params;
            }

            public String getPage() {
                return page;
            }

            public void setParams(ParamsBeanX params) {
                this.params = params;
            }

            public void setPage(String page) {
                this.page = page;
            }

            /**
             * Holds only teamId, which reads 0 until set.
             */
            public static class ParamsBeanX implements Serializable {

                private int teamId;

                public int getTeamId() {
                    return teamId;
                }

                public void setTeamId(int teamId) {
                    this.teamId = teamId;
                }
            }
        }
    }
}
