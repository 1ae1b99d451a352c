/* Stand-in for the vendor union SDK, which can't be had here: receives the orders that were paid but not reported complete. */
package com.vivo.unionsdk.open;

import java.util.List;

public interface MissOrderEventHandler {
	void process(List<OrderResultInfo> orderResultInfos);
}
