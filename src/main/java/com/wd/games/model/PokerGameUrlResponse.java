/*
 * Gson model for a response that gives a game URL, a "body" object of session values such as
 * username, token, currency, language and odds format, and a "params" event object that wraps a
 * user-data object. The nested classes are non-static inner classes with getters and no setters.
 * params and its data field are public, so code can reassign them directly. All other values can
 * only be read after deserialization.
 */
package com.wd.games.model;

import com.google.gson.annotations.SerializedName;

public class PokerGameUrlResponse {

	/**
	 * The JSON key "body" fills this field, whose name differs from its key.
	 */
	@SerializedName("body")
	private BetbyResponse betbyResponse;
	@SerializedName("url")
	private String url;

	@SerializedName("params")
	public Params params;

	public Params getParams() {
		return params;
	}

	public String getUrl() {
		return url;
	}
	public  BetbyResponse getBetbyResponse(){
		return  betbyResponse;
	}

	/**
	 * Field names such as brand_id and odds_format copy the JSON keys directly, so their getters
	 * keep the underscores.
	 */
	public class BetbyResponse{

		@SerializedName("username")
		private String username;
		@SerializedName("token")
		private String token;

		@SerializedName("brand_id")
		private  String brand_id;
		@SerializedName("proxyId")
		private String proxyId;
		@SerializedName("currency")
		private String currency;
		@SerializedName("language")
		private String language;
		@SerializedName("odds_format")
		private String odds_format;

		public String getBrand_id() {
			return brand_id;
		}

		public String getCurrency() {
			return currency;
		}

		public String getLanguage() {
			return language;
		}

		public String getOdds_format() {
			return odds_format;
		}

		public String getProxyId() {
			return proxyId;
		}

		public String getToken() {
			return token;
		}

		public String getUsername() {
			return username;
		}
	}

	public class Params {

		/**
		 * Read as a long. It is 0 when the key is absent.
		 */
		@SerializedName("eventTime")
		private long eventTime;

		@SerializedName("eventType")
		private String eventType;

		@SerializedName("contentType")
		private String contentType;
		/**
		 * The JSON key is "eventID" with capital letters, while the field and getter use eventId.
		 */
		@SerializedName("eventID")
		private String eventId;

		@SerializedName("source")
		private String source;

		/**
		 * Public like params, so callers can read or replace it without the getter.
		 */
		@SerializedName("data")
		public UserData data;

		public long getEventTime() {
			return eventTime;
		}

		public String getEventType() {
			return eventType;
		}

		public String getContentType() {
			return contentType;
		}

		public String getEventId() {
			return eventId;
		}

		public String getSource() {
			return source;
		}

		public UserData getData() {
			return data;
		}



		/**
		 * User fields from the event data. Snake-case keys such as client_id and session_key are
		 * mapped to camelCase fields. The hash and session key are kept as opaque strings, and
		 * user_id and timestamp default to 0 when absent.
		 */
		public class UserData {
			@SerializedName("client_id")
			private String clientId;

			@SerializedName("country")
			private String country;
			@SerializedName("email")
			private String email;

			@SerializedName("hash")
			private String hash;

			@SerializedName("mobile_number")
			private String mobileNumber;

			@SerializedName("name")
			private String name;

			@SerializedName("session_key")
			private String sessionKey;
			@SerializedName("state")
			private String state;

			@SerializedName("timestamp")
			private long timestamp;

			@SerializedName("user_id")
			private int userId;

			public int getUserId() {
				return userId;
			}

			public long getTimestamp() {
				return timestamp;
			}

			public String getSessionKey() {
				return sessionKey;
			}

			public String getName() {
				return name;
			}

			public String getMobileNumber() {
				return mobileNumber;
			}

			public String getHash() {
				return hash;
			}

			public String getEmail() {
				return email;
			}

			public String getCountry() {
				return country;
			}

			public String getClientId() {
				return clientId;
			}

			public String getState() {
				return state;
			}
		}
	}
}
