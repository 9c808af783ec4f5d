/*
 * Gson model for a PAN card extraction response, whose top-level envelope fields (status, message,
 * error, task and group ids) wrap a nested result. The result object holds two parts:
 * extraction_output, the fields read from the card, and match_output, the values compared against
 * the card. Every card field is kept as a String, including age, minor and is_scanned, so callers
 * must parse them themselves.
 */
package com.wd.games.model;

import com.google.gson.GsonBuilder;
import com.google.gson.annotations.SerializedName;

public class AIOIDFYExtractPanDetailsResponse {

	@SerializedName("error")
	private String error;

	@SerializedName("result")
	private Result result;

	@SerializedName("status")
	private String status;

	@SerializedName("message")
	private String message;

	@SerializedName("group_id")
	private String groupId;

	@SerializedName("type")
	private String type;

	@SerializedName("request_id")
	private String requestId;

	@SerializedName("task_id")
	private String taskId;

	public String getError() {
		return error;
	}

	public Result getResult() {
		return result;
	}

	public String getStatus() {
		return status;
	}

	public String getMessage() {
		return message;
	}

	public String getGroupId() {
		return groupId;
	}

	public String getType() {
		return type;
	}

	public String getRequestId() {
		return requestId;
	}

	public String getTaskId() {
		return taskId;
	}

	/**
	 * Result, MatchOutput and ExtractionOutput are non-static inner classes, so each instance is
	 * bound to an instance of the outer response class.
	 */
	public class Result {

		/**
		 * Either part may be null when its key is missing from the JSON, so check both getters
		 * before you read through them.
		 */
		@SerializedName("extraction_output")
		private ExtractionOutput extractionOutput;

		@SerializedName("match_output")
		private MatchOutput matchOutput;

		public ExtractionOutput getExtractionOutput() {
			return extractionOutput;
		}

		public MatchOutput getMatchOutput() {
			return matchOutput;
		}
	}

	public class MatchOutput {

		@SerializedName("number")
		private String number;

		@SerializedName("dob_on_card")
		private String dob_on_card;

		@SerializedName("name_on_card")
		private String name_on_card;

		public String getDob_on_card() {
			return dob_on_card;
		}

		public String getName_on_card() {
			return name_on_card;
		}

		public String getNumber() {
			return number;
		}
	}

	/**
	 * Only the address-related fields, gender and year_of_birth have setters. The other fields can
	 * only be filled by deserialization.
	 */
	public class ExtractionOutput {

		@SerializedName("name_on_card")
		private String name_on_card;

		@SerializedName("date_of_birth")
		private String date_of_birth;

		@SerializedName("fathers_name")
		private String fathers_name;

		@SerializedName("pan_type")
		private String pan_type;

		@SerializedName("date_of_issue")
		private String date_of_issue;

		@SerializedName("id_number")
		private String id_number;

		@SerializedName("is_scanned")
		private String is_scanned;

		@SerializedName("age")
		private String age;

		@SerializedName("minor")
		private String minor;

		@SerializedName("gender")
		private String gender;

		@SerializedName("street_address")
		private String street_address;

		@SerializedName("address")
		private String address;

		@SerializedName("house_number")
		private String house_number;

		@SerializedName("pincode")
		private String pincode;

		@SerializedName("state")
		private String state;

		@SerializedName("year_of_birth")
		private String year_of_birth;

		public String getAddress() {
			return address;
		}

		public String getAge() {
			return age;
		}

		public String getDate_of_birth() {
			return date_of_birth;
		}

		public String getDate_of_issue() {
			return date_of_issue;
		}

		public String getFathers_name() {
			return fathers_name;
		}

		public String getGender() {
			return gender;
		}

		public String getHouse_number() {
			return house_number;
		}

		public String getId_number() {
			return id_number;
		}

		public String getIs_scanned() {
			return is_scanned;
		}

		public String getMinor() {
			return minor;
		}

		public String getName_on_card() {
			return name_on_card;
		}

		public String getPan_type() {
			return pan_type;
		}

		public String getPincode() {
			return pincode;
		}

		public String getState() {
			return state;
		}

		public String getStreet_address() {
			return street_address;
		}

		public String getYear_of_birth() {
			return year_of_birth;
		}

		public void setAddress(String address) {
			this.address = address;
		}

		public void setGender(String gender) {
			this.gender = gender;
		}

		public void setHouse_number(String house_number) {
			this.house_number = house_number;
		}

		public void setPincode(String pincode) {
			this.pincode = pincode;
		}

		public void setState(String state) {
			this.state = state;
		}

		public void setStreet_address(String street_address) {
			this.street_address = street_address;
		}

		public void setYear_of_birth(String year_of_birth) {
			this.year_of_birth = year_of_birth;
		}

		@Override
		public String toString() {
			// serializeNulls makes unset fields appear as "key": null under their SerializedName
			// keys instead of being dropped. For example, if only gender is set, the output still
			// lists all sixteen keys.
			return new GsonBuilder().serializeNulls().create().toJson(this);
		}
	}
}
