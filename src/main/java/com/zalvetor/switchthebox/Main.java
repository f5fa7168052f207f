/*
 * Subclass of BxActivity that adds nothing and inherits all behavior unchanged.
 */
package com.zalvetor.switchthebox;

import com.cytelor.marmalade.bxcustom.BxActivity;

public class Main extends BxActivity
{	
}
