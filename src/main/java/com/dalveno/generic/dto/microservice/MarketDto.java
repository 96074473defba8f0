package com.dalveno.generic.dto.microservice;

public class MarketDto {
    private String code;
    private Long id;
    private MarketLevel marketLevel;
    private String name;

    public String getCode() {
        return code;
    }

    public Long getId() {
        return id;
    }

    public MarketLevel getMarketLevel() {
        return marketLevel;
    }

    public String getName() {
        return name;
    }

    public static class MarketLevel {
        private Long id;
        private Integer levelRank;
        private String name;

        public Long getId() {
            return id;
        }

        public Integer getLevelRank() {
            return levelRank;
        }

        public String getName() {
            return name;
        }
    }
}
