/*
 * Checks that UpdateReq prints "yunvaId:…|versionId:…", with "null" for unset fields.
 */
package com.pg.atp.newmodel;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class UpdateReqTest {
	@Test
	public void printsBothFieldsAndNullWhenUnset() {
		UpdateReq req = new UpdateReq();
		assertEquals("yunvaId:null|versionId:null", req.toString());
		req.setYunvaId("u1");
		req.setVersionId(3);
		assertEquals("yunvaId:u1|versionId:3", req.toString());
	}
}
